/*
 * Builds the whole object graph once in its constructor and hands out the long-lived pieces
 * through the MatchingCallback getters. Configuration strings come from the meta-data of
 * PlotBackgroundService's manifest entry. The build order is the storage objects over one
 * DatabaseHelper, then the device adapters, then the sync and matching processors, and last the
 * location loop, watchdog and state reporter that depend on them. The constructor also assigns
 * static Logger fields, so each new instance replaces them for the whole process. Some getters
 * return an object under another role: matching serves as the notification callbacks and sync as
 * the service controller.
 */
package com.calravik.retail.android;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.calravik.retail.android.contracts.CompositeReporter;
import com.calravik.retail.android.contracts.PendingIntentFactory;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.contracts.Reporter;
import com.calravik.retail.android.contracts.beacon.AltBeaconRanger;
import com.calravik.retail.android.core.matching.BasicMatchingProcessor;
import com.calravik.retail.android.core.matching.BasicNotificationProcessor;
import com.calravik.retail.android.core.matching.DeviceStateReporter;
import com.calravik.retail.android.core.matching.LocationDelayCalculator;
import com.calravik.retail.android.core.matching.LocationHandler;
import com.calravik.retail.android.core.matching.LocationService;
import com.calravik.retail.android.core.matching.NotificationCallbacks;
import com.calravik.retail.android.core.matching.ServiceController;
import com.calravik.retail.android.core.matching.StateTask;
import com.calravik.retail.android.core.matching.TaskCallback;
import com.calravik.retail.android.core.matching.TaskQueue;
import com.calravik.retail.android.core.matching.WatchdogService;
import com.calravik.retail.android.device.AlarmManagerScheduler;
import com.calravik.retail.android.device.AndroidLogger;
import com.calravik.retail.android.device.BatteryChargingChecker;
import com.calravik.retail.android.device.CachedIdentifierProvider;
import com.calravik.retail.android.device.DeviceClock;
import com.calravik.retail.android.device.DeviceInfoProvider;
import com.calravik.retail.android.device.LocationProvider;
import com.calravik.retail.android.device.NotificationDisplayer;
import com.calravik.retail.android.device.ServiceEnabledStore;
import com.calravik.retail.android.device.ServicePendingIntentFactory;
import com.calravik.retail.android.device.UuidGenerator;
import com.calravik.retail.android.network.EventUploader;
import com.calravik.retail.android.network.HttpConnector;
import com.calravik.retail.android.storage.DatabaseHelper;
import com.calravik.retail.android.storage.ErrorLogger;
import com.calravik.retail.android.storage.LocationHistoryStore;
import com.calravik.retail.android.storage.SqliteBeaconStore;
import com.calravik.retail.android.storage.SqliteCooldownStore;
import com.calravik.retail.android.storage.SqliteEventLogDao;
import com.calravik.retail.android.storage.SqliteNotificationDao;
import com.calravik.retail.android.storage.SqliteNotificationStore;
import com.calravik.retail.android.storage.SqliteOpenedNotificationStore;
import com.calravik.retail.android.storage.SqliteSettings;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.TriggerNotificationFilter;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * The SDK's object graph. Its settings (base URL, database and preferences names, SDK version)
 * are the meta-data of PlotBackgroundService in the manifest.
 */
public final class MatchingCallbackImpl implements MatchingCallback {
  private final Executor executor;
  private final PendingIntentFactory pendingIntentFactory;
  /**
   * Exposed as Preferences and passed into most collaborators, so this one instance is shared
   * across the graph.
   */
  private final SqliteSettings settings;
  private final DeviceStateReporter stateReporter;
  private final LocationService locationService;
  private final WatchdogService watchdog;
  /**
   * matching and sync are kept as fields because the getters expose them as NotificationCallbacks
   * and ServiceController.
   */
  private final BasicMatchingProcessor matching;
  private final BasicNotificationProcessor sync;

  public MatchingCallbackImpl(Context context) {
    // Each setting call repeats the PackageManager lookup. A key that is absent from the meta-data
    // yields null.
    String sdkVersion = setting(context, "sdk_version");
    DeviceClock clock = new DeviceClock();
    // One DatabaseHelper is shared by every Sqlite store, the location history and the task queue,
    // so all of them use the database named by database_name.
    DatabaseHelper db = new DatabaseHelper(context, setting(context, "database_name"));
    String prefsName = setting(context, "preferences_name");
    // The enabled flag lives in the same named preferences as SqliteSettings, and it also sets
    // Logger.enabled below.
    ServiceEnabledStore enabled = new ServiceEnabledStore(context, prefsName);
    settings = new SqliteSettings(db, enabled, context, prefsName);
    SqliteEventLogDao events = new SqliteEventLogDao(db);
    // details comes first because the region and beacon stores and the matching processor all take
    // it.
    SqliteNotificationStore details = new SqliteNotificationStore(clock, db);
    SqliteNotificationDao regions = new SqliteNotificationDao(details, db);
    SqliteBeaconStore beacons = new SqliteBeaconStore(details, db);
    SqliteCooldownStore cooldowns = new SqliteCooldownStore(db);
    SqliteOpenedNotificationStore opened = new SqliteOpenedNotificationStore(db);
    LocationHistoryStore history = new LocationHistoryStore(db);

    UuidGenerator ids = new UuidGenerator();
    // Logger.enabled takes the flag's value at construction time.
    Logger.enabled = enabled.isEnabled();
    Logger.infoLogger = new AndroidLogger();
    // Errors go both to the event log, through ErrorLogger, and to Android's log. Info messages go
    // only to Android's log.
    Logger.errorLogger = new CompositeReporter(
        Arrays.<Reporter>asList(new ErrorLogger(events, ids, clock), new AndroidLogger()));

    // One pending-intent factory is shared by the displayer, the location loop and the watchdog.
    // It is also returned by getPendingIntentFactory.
    pendingIntentFactory = new ServicePendingIntentFactory(context);
    AlarmManagerScheduler alarms = new AlarmManagerScheduler(
        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE), clock);
    LocationProvider location = new LocationProvider(
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE), clock, context);
    AltBeaconRanger ranger = new AltBeaconRanger(context);
    DeviceInfoProvider device = new DeviceInfoProvider(context);
    NotificationDisplayer displayer = new NotificationDisplayer(context,
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE),
        pendingIntentFactory);
    // The connector gets the SDK version and the app name, and base_url from the meta-data is the
    // uploader's server address.
    EventUploader uploader =
        new EventUploader(new HttpConnector(sdkVersion, device.getAppName()), clock,
            new CachedIdentifierProvider(ids, settings), setting(context, "base_url"));

    // sync, matching and the delay calculator must exist before the location loop, because it
    // takes all three.
    sync = new BasicNotificationProcessor(regions, beacons, ranger, events, uploader, clock,
        settings, context);
    matching = new BasicMatchingProcessor(ids, regions, beacons, details, opened, displayer,
        clock, settings, events, device, cooldowns, new TriggerNotificationFilter(), context);
    LocationDelayCalculator delay = new LocationDelayCalculator(history, regions,
        new BatteryChargingChecker(context), settings, clock);
    // The location loop receives location, beacon ranging, alarms, history, the delay calculator
    // and both processors.
    locationService = new LocationService(location, ranger, events, ids, clock, alarms,
        pendingIntentFactory, history, settings, delay, sync, matching, context);
    // The watchdog takes the location loop, so it is built after it.
    watchdog = new WatchdogService(clock, settings, pendingIntentFactory, alarms,
        locationService, context);
    stateReporter =
        new DeviceStateReporter(events, location, device, settings, ids, clock, sdkVersion);
    TaskQueue queue = new TaskQueue(db, context);
    // Each task passed to execute is added as a listener of the task queue, so when it runs
    // depends on the queue and not on the call.
    executor = task -> queue.addListener(task::run);
  }

  /** A setting: the named meta-data of PlotBackgroundService. */
  static String setting(Context context, String name) {
    // GET_META_DATA is needed for metaData to be filled. If the service is not declared, the
    // checked NameNotFoundException becomes an unchecked IllegalStateException.
    try {
      return context.getPackageManager()
          .getServiceInfo(new ComponentName(context, PlotBackgroundService.class),
              PackageManager.GET_META_DATA)
          .metaData.getString(name);
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException("PlotBackgroundService is not in the manifest", e);
    }
  }

  @Override
  public Executor getExecutor() {
    return executor;
  }

  @Override
  public PendingIntentFactory getPendingIntentFactory() {
    return pendingIntentFactory;
  }

  @Override
  public Preferences getPreferences() {
    return settings;
  }

  @Override
  public StateTask getStateTask() {
    // The device-state reporter is exposed as the StateTask that InitServiceTask runs on each
    // init.
    return stateReporter;
  }

  @Override
  public LocationHandler getLocationHandler() {
    return locationService;
  }

  @Override
  public TaskCallback getWatchdog() {
    return watchdog;
  }

  @Override
  public NotificationCallbacks getNotificationCallbacks() {
    // matching acts as the NotificationCallbacks, which InitServiceTask clears when the public
    // token changes.
    return matching;
  }

  @Override
  public ServiceController getServiceController() {
    // sync acts as the ServiceController, whose stopAll InitServiceTask calls on a token change.
    return sync;
  }
}

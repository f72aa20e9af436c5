/*
 * Shows notifications for FilterableNotification objects. A plain message is built into a big-text
 * notification with the app's name, icon and default sound and lights, while a supplied custom
 * notification is shown as is. Taps are routed to PlotBackgroundService with the notification
 * attached, and any original tap intent is carried along in the extras.
 */
package com.calravik.retail.android.device;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calravik.retail.android.FilterableNotification;
import com.calravik.retail.android.PlotBackgroundService;
import com.calravik.retail.android.contracts.NotificationHandler;
import com.calravik.retail.android.contracts.PendingIntentFactory;
import com.calravik.retail.android.notification.BigTextStyle;
import com.calravik.retail.android.notification.NotificationBuilder;
import com.calravik.retail.android.notification.NotificationBuilderHolder;
import com.calravik.retail.android.util.QualifiedNames;

import java.util.Random;

public final class NotificationDisplayer implements NotificationHandler {
  private final Context context;
  private final NotificationManager notificationManager;
  private final PendingIntentFactory pendingIntentFactory;
  private final Random random = new Random();

  public NotificationDisplayer(Context context, NotificationManager notificationManager, PendingIntentFactory pendingIntentFactory) {
    this.context = context;
    this.notificationManager = notificationManager;
    this.pendingIntentFactory = pendingIntentFactory;
  }

  private PendingIntent createClickIntent(FilterableNotification notification, PendingIntent pendingIntent) {
    // The explicit class below makes the background service, not a broadcast receiver, get the
    // tap.
    String action = QualifiedNames.qualify(context, "plot.internal.clicked_notification");
    Intent intent = new Intent(action);
    intent.setClass(context, PlotBackgroundService.class);
    intent.putExtra("notification", notification);

    if (pendingIntent != null) {
      intent.putExtra("pendingIntent", pendingIntent);
    }
    int flags = 0;
    if (pendingIntent == null) {
      // Without an original intent to hand on, the pending intent is one-shot.
      flags = PendingIntent.FLAG_ONE_SHOT;
    }

    // A random non-negative request code keeps each click intent distinct, so a new one does not
    // reuse the extras of an earlier one.
    return pendingIntentFactory.createPendingIntent(random.nextInt(Integer.MAX_VALUE), intent, flags);
  }


  @Override
  public void handleNotification(FilterableNotification notification) {

    final Notification builtNotification;

    if (notification.customNotification == null) {

      PendingIntent pendingIntent = createClickIntent(notification, null);

      int icon = context.getApplicationInfo().icon;
      // Zero means the app has no icon, so a built-in star drawable is used.
      if (icon == 0) {
        icon = android.R.drawable.star_on;
      }

      CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());

      int defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
      // Vibration is added only when the VIBRATE permission is held.
      if (context.checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
        defaults |= Notification.DEFAULT_VIBRATE;
      }

      // Build notification
      String message = notification.message;

      NotificationBuilder prebuild = new NotificationBuilder(context);
      prebuild.notification.flags |= Notification.FLAG_AUTO_CANCEL;
      prebuild.contentIntent = pendingIntent;
      prebuild.contentTitle = appName;
      prebuild.contentText = message;
      prebuild.notification.defaults = defaults;
      prebuild.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
      prebuild.notification.icon = icon;
      prebuild.notification.tickerText = message;

      BigTextStyle style = new BigTextStyle();
      style.bigText = message;
      style.summaryText = null;
      style.showSummary = true;

      NotificationBuilder styledBuilder = prebuild.setStyle(style);
      builtNotification = NotificationBuilderHolder.getImpl().build(styledBuilder);
    }
    else {
      builtNotification = notification.customNotification;

      // Only a custom notification that already has a tap intent is rewrapped; its original intent
      // travels in the extras of the new one, and the notification object is changed in place.
      if (notification.customNotification.contentIntent != null) {
        PendingIntent pendingIntent = builtNotification.contentIntent;
        builtNotification.contentIntent = createClickIntent(notification, pendingIntent);
      }
    }

    // A random id, which may be negative, makes each call post a new notification rather than
    // update an earlier one, unless ids collide.
    notificationManager.notify(random.nextInt(), builtNotification);
  }

  @Override
  public void handleDismiss() {
    // Removes every notification this app has posted, not only those shown by this class.
    notificationManager.cancelAll();
  }
}

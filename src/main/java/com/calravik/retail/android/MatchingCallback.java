/*
 * Gives PlotBackgroundService and its tasks one place to get the SDK's shared components. Callers
 * depend only on these interfaces, and MatchingCallbackImpl supplies the wired objects.
 */
package com.calravik.retail.android;

import com.calravik.retail.android.contracts.PendingIntentFactory;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.core.matching.LocationHandler;
import com.calravik.retail.android.core.matching.NotificationCallbacks;
import com.calravik.retail.android.core.matching.ServiceController;
import com.calravik.retail.android.core.matching.StateTask;
import com.calravik.retail.android.core.matching.TaskCallback;

import java.util.concurrent.Executor;

/** The parts PlotBackgroundService and its tasks work through. */
public interface MatchingCallback {
  Executor getExecutor();

  PendingIntentFactory getPendingIntentFactory();

  Preferences getPreferences();

  StateTask getStateTask();

  LocationHandler getLocationHandler();

  /**
   * Typed as a general TaskCallback. LocationRequestCancelledTask calls onCancel on it before
   * stopping the service.
   */
  TaskCallback getWatchdog();

  NotificationCallbacks getNotificationCallbacks();

  ServiceController getServiceController();
}

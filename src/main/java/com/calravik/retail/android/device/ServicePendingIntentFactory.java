/*
 * Creates pending intents that start a service, and cancels alarms registered with a given pending
 * intent through the system AlarmManager.
 */
package com.calravik.retail.android.device;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calravik.retail.android.contracts.PendingIntentFactory;

public final class ServicePendingIntentFactory implements PendingIntentFactory {
  private final Context context;

  public ServicePendingIntentFactory(Context context) {
    this.context = context;
  }

  @Override
  public PendingIntent createPendingIntent(int requestCode, Intent intent, int flags) {
    return PendingIntent.getService(context, requestCode, intent, flags);
  }

  @Override
  public void cancelPendingIntent(PendingIntent pendingIntent) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // This removes alarms matching the intent; the pending intent itself is not cancelled.
    alarmManager.cancel(pendingIntent);
  }
}

/*
 * Decides whether a batch of incoming notifications is shown. It drops all of them when a recent
 * filter time or recent app use says so, then logs how many remain.
 */
package com.appspot.swisscodemonkeys.pickup;

import com.calravik.retail.android.FilterableNotification;
import com.calravik.retail.android.NotificationFilterReceiver;

import java.util.List;

import cmn.AppUsage;
import vw.Analytics;

public class PlotFilterReceiver extends NotificationFilterReceiver {
	/**
	 * Seconds since the epoch; it stays zero until recordFilterTime runs, so the 30-minute window
	 * has already passed.
	 */
	private static volatile int lastFilterTime = 0;

	public static void recordFilterTime() {
		lastFilterTime = (int) (System.currentTimeMillis() / 1000);
	}

	/**
	 * Drops all notifications within 30 minutes of the recorded time, or when
	 * the app was used within the last week.
	 */
	@Override
	public final List<FilterableNotification> filterNotifications(
			List<FilterableNotification> notifications) {
		boolean suppress = true;
		// Example: with 1000 s recorded, at 2700 s suppress stays true; at 2800 s the limit is
		// 1000, so recent app use decides.
		if (lastFilterTime <= (int) (System.currentTimeMillis() / 1000) - 30 * 60) {
			int weekAgo = (int) (System.currentTimeMillis() / 1000)
					- 60 * 60 * 24 * 7;
			suppress = AppUsage.get(getApplicationContext()).lastUseTime > weekAgo;
		}
		if (suppress) {
			notifications.clear();
		}
		Analytics.initialize(this);
		Analytics.logEvent("plot", "notifications", "", notifications.size());
		return notifications;
	}
}

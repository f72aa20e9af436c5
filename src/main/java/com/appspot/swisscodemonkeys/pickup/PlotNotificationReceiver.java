/*
 * Handles a tap on a filterable notification. It reads a sub-category from the notification's JSON
 * data, logs the open, and starts the app's launch activity with that sub-category attached.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calravik.retail.android.FilterableNotification;

import org.json.JSONException;
import org.json.JSONObject;

import vw.Analytics;

/**
 * Receives a plot notification if one is tapped.
 */
public class PlotNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		FilterableNotification notification = (FilterableNotification) intent
				.getParcelableExtra("notification");
		// Notifications without data are ignored: no event is logged and the app is not opened.
		if (notification.data != null) {
			String subCategory = "";
			try {
				JSONObject json = new JSONObject(notification.data);
				subCategory = json.getString("subCategory");
			} catch (JSONException e) {
				// Not parseable, keep the empty sub-category.
			}
			Analytics.initialize(context);
			Analytics.logEvent("plot", "open_app", subCategory, 1);
			// And open the app.
			Intent launchIntent = context.getPackageManager()
					.getLaunchIntentForPackage(context.getPackageName());
			// A receiver context has no activity task, so NEW_TASK is needed; REORDER_TO_FRONT
			// brings an already running instance forward.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			launchIntent.putExtra("subCategory", subCategory);
			context.startActivity(launchIntent);
		}
	}
}

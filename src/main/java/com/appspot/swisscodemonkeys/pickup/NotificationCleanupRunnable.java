package com.appspot.swisscodemonkeys.pickup;

import android.app.NotificationManager;
import android.content.Context;

import com.appspot.swisscodemonkeys.gcm.GcmStore;

/**
 * After a load, clears cached blurbs and all notifications, and enables load-more only when the
 * current page is above 0.
 */
final class NotificationCleanupRunnable implements Runnable {
	final BlurbListLoader l;

	NotificationCleanupRunnable(final BlurbListLoader loader) {
		l = loader;
	}

	@Override
	public void run() {
		GcmStore s = GcmStore.getInstance(l.activity);
		synchronized(s.blurbCache) {
			s.blurbCache.clear();
		}
		
		((NotificationManager)s.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

		l.activity.loadMoreButton.setEnabled(l.activity.currentPage > 0);
	}
}

/*
 * Run on the UI thread after a recent-blurb load, it clears the GCM blurb cache under its lock and
 * cancels every app notification. It enables load-more only for a positive current page.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.NotificationManager;
import android.content.Context;

import com.appspot.swisscodemonkeys.gcm.GcmStore;

final class NotificationCleanupRunnable implements Runnable {
	final BlurbListLoader loader;

	NotificationCleanupRunnable(final BlurbListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		GcmStore store = GcmStore.getInstance(loader.activity);
		synchronized(store.blurbCache) {
			store.blurbCache.clear();
		}
		
		((NotificationManager)store.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

		loader.activity.loadMoreButton.setEnabled(loader.activity.currentPage > 0);
	}
}

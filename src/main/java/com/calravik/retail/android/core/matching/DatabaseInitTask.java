/*
 * Opens the database on a background thread for a TaskQueue, then on the main thread runs each
 * queued callback in order and closes the connection, reading and writing the queue's pending,
 * closed and initTask fields directly.
 */
package com.calravik.retail.android.core.matching;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.calravik.retail.android.util.Logger;

final class DatabaseInitTask extends AsyncTask {

	final TaskQueue queue;

	private SQLiteDatabase database;

	DatabaseInitTask(TaskQueue queue) {
		super();
		this.queue = queue;
	}

	private Void openDatabase() {
		try {
			this.database = this.queue.database.getDatabase();
		}
		catch (Exception e) {
			Logger.logError(queue.context, "Plot/BasicDatabaseInitializationService",
				"Unable to initialize DB", e);
		}

		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return openDatabase();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Set before draining, so a listener added by a running callback is invoked at once by
		// addListener instead of joining the queue.
		this.queue.closed = true;

		try {
			try {
				while (!this.queue.pending.isEmpty()) {
					Callback callback = this.queue.pending.removeFirst();
					callback.onUpdate();
				}
			}
			finally {
				if (this.database != null) {
					try {
						this.database.close();
						// Resetting both lets the next addListener start a new task; if opening
						// failed, database is null, closed stays true and later listeners run at
						// once.
						this.queue.closed = false;
						this.queue.initTask = null;
					}
					catch (Exception e) {
						Logger.logError(queue.context, "Plot/BasicDatabaseInitializationService",
							"Failed to close DB connection", e);
					}
				}
			}
		}
		catch (Throwable t) {
			Logger.logError(
				queue.context, "Plot/BasicDatabaseInitializationService",
				"Unhandled exception in onPostExecute", t);
		}
	}
}

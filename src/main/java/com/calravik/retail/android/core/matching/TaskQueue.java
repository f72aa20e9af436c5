/*
 * Queues Callback listeners until a DatabaseInitTask has opened the database, starting that task
 * on the first addition; the task then runs them in order and resets the queue. While closed is
 * true, listeners run at once instead of waiting.
 */
package com.calravik.retail.android.core.matching;

import android.content.Context;

import com.calravik.retail.android.storage.DatabaseHelper;

import java.util.LinkedList;

public final class TaskQueue implements UpdateRegistry {

	final Context context;

	final LinkedList<Callback> pending;

	boolean closed;

	DatabaseInitTask initTask;

	final DatabaseHelper database;

	public TaskQueue(DatabaseHelper database, Context context) {
		this.pending = new LinkedList<Callback>();
		this.closed = false;
		this.initTask = null;
		this.context = context;
		this.database = database;
	}

	@Override
	public final void addListener(Callback listener) {
		if (!this.closed) {
			this.pending.add(listener);
			if (this.initTask == null) {
				this.initTask = new DatabaseInitTask(this);
				this.initTask.execute(new Void[0]);
			}
		}
		else {
			listener.onUpdate();
		}

	}

	@Override
	public final boolean isActive() {
		// && binds before ||: active while a task is running and not draining, or while listeners
		// are still queued.
		return this.initTask != null && !this.closed || !this.pending.isEmpty();
	}

	@Override
	public final void removeListener(Callback listener) {
		if (!this.closed) {
			this.pending.remove(listener);
		}
		else {
			listener.onUpdate();
		}
	}

}

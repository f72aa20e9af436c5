package com.appspot.swisscodemonkeys.pickup;

import java.util.LinkedList;
import java.util.List;

/**
 * An internal buffer that contains recent items.
 */
final class RecentItemBuffer {
	/**
	 * Guarded by this object's lock. The oldest item is at the head and the newest at the tail.
	 */
	private LinkedList<RecentItem> items = new LinkedList<RecentItem>();

	RecentItemBuffer() {
	}

	/**
	 * Returns all recently added items and clears them.
	 */
	public final synchronized List<RecentItem> drainItems() {
		// The copy is taken under the lock, so later adds never change the returned list.
		LinkedList<RecentItem> itemsCopy = new LinkedList<RecentItem>(items);
		items.clear();
		return itemsCopy;
	}

	/**
	 * Adds an item to the list of recently seen items.
	 */
	public final synchronized void addItem(RecentItem item) {
		items.add(item);
		// Limit the buffer to 100 items, dropping the oldest ones.
		while (items.size() > 100) {
			items.removeFirst();
		}
	}

	/**
	 * Clears the buffer of recent items.
	 */
	public final synchronized void clearItems() {
		items.clear();
	}
}

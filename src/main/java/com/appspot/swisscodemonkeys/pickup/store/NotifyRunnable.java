/*
 * Clears the store's pending-notify mark before notifying, so a change made during notification is
 * not taken as already scheduled.
 */
package com.appspot.swisscodemonkeys.pickup.store;

/** The posted notification of StoreData.scheduleNotify. */
final class NotifyRunnable implements Runnable {
  final StoreData store;

  NotifyRunnable(StoreData store) {
    this.store = store;
  }

  @Override
  public void run() {
    store.clearNotifyPending();
    store.notifyListeners();
  }
}

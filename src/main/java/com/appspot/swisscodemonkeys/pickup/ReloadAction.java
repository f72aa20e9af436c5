/*
 * Runs the Runnable it was given, letting a screen supply its own reload step as an action.
 */
package com.appspot.swisscodemonkeys.pickup;

/** Reloads what the screen shows. */
final class ReloadAction implements Runnable {
  final PickupActivity activity;
  final Runnable reloadRunnable;

  ReloadAction(PickupActivity activity, Runnable reloadRunnable) {
    this.activity = activity;
    this.reloadRunnable = reloadRunnable;
  }

  @Override
  public void run() {
    reloadRunnable.run();
  }
}

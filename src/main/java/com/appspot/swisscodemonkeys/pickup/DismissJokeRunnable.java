/*
 * Closes the screen of the options listener, with no server call.
 */
package com.appspot.swisscodemonkeys.pickup;

/** Dismisses the joke: its screen closes. */
final class DismissJokeRunnable implements Runnable {
  final BlurbOptionsClickListener owner;

  DismissJokeRunnable(BlurbOptionsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.finish();
  }
}

package com.appspot.swisscodemonkeys.pickup;

/** Dismisses the joke: its screen closes. */
final class DismissClickListener implements Runnable {
  final BlurbOptionsClickListener owner;

  DismissClickListener(BlurbOptionsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.finish();
  }
}

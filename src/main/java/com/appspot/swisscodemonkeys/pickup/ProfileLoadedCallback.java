package com.appspot.swisscodemonkeys.pickup;

/**
 * Runs once the author's profile is shown: the list lays out its header again at the new size.
 */
final class ProfileLoadedCallback implements Runnable {
  final AboutAuthorWithBlurbsView view;

  ProfileLoadedCallback(AboutAuthorWithBlurbsView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.blurbList.updateHeader();
  }
}

package com.appspot.swisscodemonkeys.pickup;

import cmn.BackgroundTask;

/** A call made off the UI thread whose result is shown on it. */
abstract class PickupTask extends BackgroundTask<Void, Void, Object> {
  public abstract Object doInBackground();

  @Override
  public abstract void onPostExecute(Object result);

  @Override
  protected final Object doInBackground(Void... params) {
    return doInBackground();
  }
}

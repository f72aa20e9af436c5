package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;

import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Ratings$GetJokesResponse;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

/**
 * Sends the tracked events off the UI thread. A failure is shown as a toast; once they are sent,
 * the screen closes when finishWhenSent is set.
 */
class SendEventsTask extends PickupTask {
  final Activity activity;
  final boolean finishWhenSent;

  SendEventsTask(Activity activity, boolean finishWhenSent) {
    this.activity = activity;
    this.finishWhenSent = finishWhenSent;
  }

  @Override
  public Object doInBackground() {
    return EventTracker.getInstance(activity).send();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onPostExecute(Object result) {
    activity.setProgressBarIndeterminateVisibility(false);
    if (ServiceCalls.callOrToast(activity, (CallResult<Ratings$GetJokesResponse>) result) != null
        && finishWhenSent) {
      activity.finish();
    }
  }
}

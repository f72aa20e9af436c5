/*
 * Sends the queued events behind a progress dialog and closes the flag screen only when the send
 * succeeds; on failure the screen stays open with the error toasted.
 */
package com.appspot.swisscodemonkeys.pickup;

import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Ratings$GetJokesResponse;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

/** Sends the tracked flag behind the progress dialog; once it is sent, the flag screen closes. */
final class FlagTask extends ProgressTask<Void, Void, CallResult<Ratings$GetJokesResponse>> {
  final FlagActivity activity;
  final int reason;

  FlagTask(FlagActivity activity, int reason) {
    this.activity = activity;
    this.reason = reason;
  }

  @Override
  protected CallResult<Ratings$GetJokesResponse> doInBackground(Void... params) {
    // Flushes every queued event through EventTracker, so the flag must already be tracked before
    // this task runs.
    return EventTracker.getInstance(activity).send();
  }

  @Override
  protected void onPostExecute(CallResult<Ratings$GetJokesResponse> result) {
    // The superclass dismisses the progress dialog first, whether the send succeeded or failed.
    super.onPostExecute(result);
    if (ServiceCalls.callOrToast(activity, result) != null) {
      activity.finish();
    }
  }
}

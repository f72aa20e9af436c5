package com.appspot.swisscodemonkeys.facebook;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.shared.resources.R;

/**
 * Posts the photo in the background, then closes the progress dialog and says how it went; the
 * screen closes once the photo is posted.
 */
final class UploadTask extends AsyncTask<Void, Void, String> {
  final FacebookUploadActivity activity;
  final ProgressDialog dialog;

  UploadTask(FacebookUploadActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  protected String doInBackground(Void... params) {
    return activity.postPhoto();
  }

  /** A null response is a network failure; Facebook reports a refused post as an error object. */
  @Override
  protected void onPostExecute(String response) {
    dialog.dismiss();
    boolean posted = response != null && !response.contains("\"error\"");
    Toast.makeText(activity, posted ? R.string.share_posted : R.string.share_failed,
        Toast.LENGTH_LONG).show();
    if (posted) {
      activity.finish();
    }
  }
}

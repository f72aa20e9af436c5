package com.appspot.swisscodemonkeys.pickup;

import android.app.ProgressDialog;

import cmn.BackgroundTask;

/** A task that runs behind a progress dialog, which closes when its result arrives. */
public abstract class ProgressTask<Params, Progress, Result>
    extends BackgroundTask<Params, Progress, Result> {
  ProgressDialog progressDialog;

  @Override
  protected void onPostExecute(Result result) {
    progressDialog.dismiss();
  }
}

/*
 * Gives the task its progress dialog, shows the dialog, then executes the task with the given
 * parameters, so the dialog is up before any background work starts.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.ProgressDialog;

import cmn.ActivityHolder;

/** Shows the progress dialog and starts the task behind it. */
final class ActivityTaskRunner<Params, Progress, Result> {
  final ActivityHolder activityHolder;
  final ProgressDialog progressDialog;
  final ProgressTask<Params, Progress, Result> task;

  ActivityTaskRunner(ActivityHolder activityHolder, ProgressDialog progressDialog,
      ProgressTask<Params, Progress, Result> task) {
    this.activityHolder = activityHolder;
    this.progressDialog = progressDialog;
    this.task = task;
  }

  @SafeVarargs
  final void start(Params... params) {
    // Set before execute so the task holds the dialog from its first callback.
    task.progressDialog = progressDialog;
    progressDialog.show();
    task.execute(params);
  }
}

package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the profile screen of the joke's author with the extra it reads ("user_id"). The screen
 * is named, as its own issue brings it into the build.
 */
final class AuthorImageClickListener implements View.OnClickListener {
  final BlurbDetailsView view;
  final Activity activity;

  AuthorImageClickListener(BlurbDetailsView view, Activity activity) {
    this.view = view;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent().setClassName(activity, getClass().getPackage().getName()
        + ".AboutAuthor").putExtra("user_id", view.blurb.userId));
  }
}

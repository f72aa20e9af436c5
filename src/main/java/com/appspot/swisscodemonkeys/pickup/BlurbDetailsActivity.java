package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cmn.SCMActionBarActivity;

/**
 * The joke details screen. Its start form only: it shows the joke's id until the joke details
 * screen's issue brings in its view.
 */
public class BlurbDetailsActivity extends SCMActionBarActivity {
  public static void start(Activity activity, long blurbId, EventInfo eventInfo) {
    activity.startActivity(new Intent(activity, BlurbDetailsActivity.class)
        .putExtra("blurbId", blurbId).putExtra("eventInfo", eventInfo));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText("#" + getIntent().getLongExtra("blurbId", 0));
    setContentView(view);
  }
}

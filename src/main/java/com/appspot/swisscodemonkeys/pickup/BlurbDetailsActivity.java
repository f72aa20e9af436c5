package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.appspot.swisscodemonkeys.client.Author;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.pickup.fragments.WriteTextDialog;

/**
 * The joke details screen: the joke (from the "blurb" extra, or fetched by its "blurbId"), with
 * its actions and an options button (share, flag or delete, block, dismiss).
 */
public class BlurbDetailsActivity extends PickupActivity {
  BlurbDetailsView detailsView;
  Context menuContext;
  /** Its icons are static. */
  Icons iconSet;
  FragmentManager fragmentManager;
  FlagOrigin flagOrigin;
  /** Posts a text from the Write button's dialog in the category of the joke shown. */
  private final PickupWriteTextReceiver writeTextReceiver = new PickupWriteTextReceiver(this) {
    @Override
    String getCategory() {
      return detailsView.getBlurb().category;
    }
  };

  public static void start(Activity activity, long blurbId, EventInfo eventInfo) {
    activity.startActivity(new Intent(activity, BlurbDetailsActivity.class)
        .putExtra("blurbId", blurbId).putExtra("eventInfo", eventInfo));
  }

  /** The screen's content view for the given content. */
  public static View createContentView(Activity activity, ViewGroup content) {
    return content;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(createContentView(this,
        (ViewGroup) getLayoutInflater().inflate(LayoutIds.blurb_details_activity, null)));
    detailsView = (BlurbDetailsView) findViewById(ViewIds.details_view);
    menuContext = this;
    fragmentManager = getSupportFragmentManager();
    flagOrigin = new FlagOrigin((EventInfo) getIntent().getSerializableExtra("eventInfo"));
    findViewById(ViewIds.options_button).setOnClickListener(new BlurbOptionsClickListener(this));
    findViewById(ViewIds.write_button).setOnClickListener(new WriteTextClickListener(this));
    if (getIntent().hasExtra("blurb")) {
      detailsView.setup(this, Author.getCurrent(), getIntent());
    } else {
      BlurbDetailsView.fetchDetails(Author.getCurrent(), Ratings$Blurb.newBuilder()
          .setId(getIntent().getLongExtra("blurbId", 0)).build(), this, 0);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    LocalBroadcastManager.getInstance(this).registerReceiver(writeTextReceiver,
        new IntentFilter(WriteTextDialog.ACTION_TEXT_WRITTEN));
  }

  @Override
  protected void onPause() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(writeTextReceiver);
    super.onPause();
  }
}

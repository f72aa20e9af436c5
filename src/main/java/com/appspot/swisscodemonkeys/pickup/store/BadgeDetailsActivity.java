/*
 * Shows one badge's name and price. onCreate reads the badge id from the intent, listens on its
 * own StoreData and asks a StoreLoader to refresh offers. Each onStoreChanged looks the id up in
 * the featured map first and then in the owned-items map. When neither has it, it falls back to a
 * loading, error or unknown-item message.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cmn.SCMActionBarActivity;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$StoreItem;

import java.util.Map;

/** Shows a badge, a store item, as the server describes it: its name and price in credits. */
public class BadgeDetailsActivity extends SCMActionBarActivity implements StoreListener {
  static final String EXTRA_BADGE_ID = "badgeId";
  /**
   * Each activity makes its own StoreData, so what loads here is not shared with the store
   * screen's instance.
   */
  final StoreData store = new StoreData();
  private String badgeId;
  private TextView nameView;
  private TextView priceView;

  public static void start(Context context, String badgeId) {
    context.startActivity(new Intent(context, BadgeDetailsActivity.class)
        .putExtra(EXTRA_BADGE_ID, badgeId));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.badge_details);
    badgeId = getIntent().getStringExtra(EXTRA_BADGE_ID);
    ((BadgeView) findViewById(R.id.badge_image)).badgeId = badgeId;
    nameView = (TextView) findViewById(R.id.badge_name);
    priceView = (TextView) findViewById(R.id.badge_price);
    store.addListener(this);
    new StoreLoader(this, store).refreshOffers();
  }

  @Override
  protected void onDestroy() {
    // Unregistering keeps a later store update from writing into the views of a destroyed
    // activity.
    store.removeListener(this);
    super.onDestroy();
  }

  private Ratings$StoreItem find(CachedValue<Map<String, Ratings$StoreItem>> bySku) {
    // Null when the map has no value yet or does not contain this id.
    return bySku.hasValue() ? bySku.get().get(badgeId) : null;
  }

  @Override
  public void onStoreChanged(StoreData store) {
    Ratings$StoreItem badge = find(store.featuredBySku);
    badge = badge != null ? badge : find(store.itemsBySku);
    if (badge != null) {
      nameView.setText(badge.name);
      priceView.setText(getString(R.string.store_price, badge.price));
    } else {
      // Only the name row reports the state; priceView keeps whatever text it had before.
      nameView.setText(store.items.loading ? getString(R.string.store_loading)
          : store.items.error != null ? store.items.error : getString(R.string.store_unknown_item));
    }
  }
}

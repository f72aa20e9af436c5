/*
 * Runs the store screen around one StoreData that it owns and that StoreCreditsFragment reaches
 * through it. onCreate builds the loader and popup and wires the lists. onResume registers for
 * changes, asks for fresh offers and redraws at once from whatever is cached, and onStoreChanged
 * rebuilds both lists from the cached values each time. Choosing owned items puts the choice in
 * skuIds.pendingValue before the server call, so the ticks show it while it is sent.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cmn.Callback;
import cmn.SCMActionBarActivity;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$StoreItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The store: the credit balance, the items on sale (a tap buys one with credits), the items the
 * user owns (ticked ones are shown on the profile), and the credits part. Started with a SKU, it
 * scrolls to that item.
 */
public class StoreActivity extends SCMActionBarActivity implements StoreListener {
  static final String EXTRA_SKU = "sku";
  /**
   * StoreCreditsFragment reaches this and loader through getStoreData and getStoreLoader, so both
   * are set in onCreate, before the fragment can resume.
   */
  final StoreData store = new StoreData();
  StoreLoader loader;
  PopupController popup;
  private TextView balanceView;
  private TextView statusView;
  private ListView featuredView;
  private ListView ownedView;

  public static void start(Context context) {
    start(context, null);
  }

  public static void start(Context context, String sku) {
    context.startActivity(new Intent(context, StoreActivity.class).putExtra(EXTRA_SKU, sku));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.store_activity);
    loader = new StoreLoader(this, store);
    popup = new PopupController(this);
    balanceView = (TextView) findViewById(R.id.store_balance);
    statusView = (TextView) findViewById(R.id.store_status);
    featuredView = (ListView) findViewById(R.id.store_featured);
    ownedView = (ListView) findViewById(R.id.store_owned);
    featuredView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the rows onStoreChanged built from featuredItems, so it matches
        // only while the list reflects the current cached value.
        Ratings$StoreItem item = store.featuredItems.get().get(position);
        // Buys with credits through the loader; the listener the popup returns receives the
        // outcome.
        loader.buyItem(item.getSku(), item.price, popup.attachProgressListener(null, parent));
      }
    });
    ownedView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any tap on the owned list sends the whole ticked set, not just the tapped row.
        chooseItems();
      }
    });
    findViewById(R.id.store_refresh).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loader.refreshCredits(true);
      }
    });
    // On recreation the fragment manager restores the credits fragment itself, so adding it again
    // would make a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.store_credits, new StoreCreditsFragment()).commit();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    store.addListener(this);
    loader.refreshOffers();
    // Redraws from the current cache at once instead of waiting for the first change notification.
    onStoreChanged(store);
  }

  @Override
  protected void onPause() {
    // No redraws happen while paused; onResume catches up by calling onStoreChanged directly.
    store.removeListener(this);
    super.onPause();
  }

  /** Sends the ticked owned items as the ones to show. */
  void chooseItems() {
    List<String> chosen = new ArrayList<String>();
    // The array can hold false entries for unticked rows, hence the valueAt test before a position
    // counts.
    SparseBooleanArray checked = ownedView.getCheckedItemPositions();
    for (int i = 0; i < checked.size(); i++) {
      if (checked.valueAt(i)) {
        // Positions index store.items, the list that onStoreChanged shows in ownedView.
        chosen.add(store.items.get().get(checked.keyAt(i)).getSku());
      }
    }
    // get() prefers pendingValue, so the next redraw and ItemComparator already use this choice
    // before the server answers.
    store.skuIds.pendingValue = chosen;
    loader.refreshPurchases(new Callback() {
      @Override
      public void onResult(Object result) {
        // The result is read as a Boolean, and only false, meaning the choice was not saved, shows
        // a message.
        if (!(Boolean) result) {
          Toast.makeText(StoreActivity.this, R.string.store_choose_error, Toast.LENGTH_SHORT)
              .show();
        }
      }
    });
  }

  private void showItems(ListView view, List<Ratings$StoreItem> items, int layout) {
    List<String> rows = new ArrayList<String>();
    for (Ratings$StoreItem item : items) {
      rows.add(getString(R.string.store_item, item.name, item.price));
    }
    view.setAdapter(new ArrayAdapter<String>(this, layout, rows));
  }

  @Override
  public void onStoreChanged(StoreData store) {
    // Empty text while no balance has loaded.
    balanceView.setText(store.creditsBalance.hasValue()
        ? getString(R.string.store_balance, store.creditsBalance.get()) : "");
    statusView.setText(store.items.loading ? getString(R.string.store_loading)
        : store.items.error != null ? store.items.error : "");
    List<Ratings$StoreItem> featured = store.featuredItems.hasValue()
        ? store.featuredItems.get() : Collections.<Ratings$StoreItem>emptyList();
    showItems(featuredView, featured, android.R.layout.simple_list_item_1);
    // Runs on every redraw, so the list is scrolled back to this item each time. Null when started
    // without a SKU, so nothing matches; with SKU b among featured [a, b, c], row 1 is selected.
    String sku = getIntent().getStringExtra(EXTRA_SKU);
    for (int i = 0; i < featured.size(); i++) {
      if (featured.get(i).getSku().equals(sku)) {
        featuredView.setSelection(i);
      }
    }
    List<Ratings$StoreItem> owned = store.items.hasValue()
        ? store.items.get() : Collections.<Ratings$StoreItem>emptyList();
    showItems(ownedView, owned, android.R.layout.simple_list_item_multiple_choice);
    // A row is ticked only when its SKU is in the chosen list; with no chosen list every row is
    // unticked.
    List<String> chosen = store.skuIds.get();
    for (int i = 0; i < owned.size(); i++) {
      ownedView.setItemChecked(i, chosen != null && chosen.contains(owned.get(i).getSku()));
    }
  }
}

/*
 * Maps the store's transaction list onto rows of an Android list adapter, with an optional status
 * row at the top. getCount and getItem read the same CachedValue in StoreData. A row is either a
 * text string (the loading text, the error, or the empty-list text) or a Ratings$StoreTransaction,
 * and getItemViewType tells these apart by type. Subclasses supply getView.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;
import android.widget.BaseAdapter;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$StoreTransaction;

/**
 * Base adapter listing the store transactions.
 */
abstract class StoreAdapter extends BaseAdapter {
  private StoreData store;
  private Context context;

  protected static final int VIEW_TYPE_NORMAL = 0;
  protected static final int VIEW_TYPE_HEADER = 1;

  StoreAdapter(Context context, StoreData store) {
    this.store = store;
    // Only the application context is kept, and here it is used only to look up strings.
    this.context = context.getApplicationContext();
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Every String row, whether header or placeholder, counts as the header type.
    return (getItem(position) instanceof Ratings$StoreTransaction ?
            VIEW_TYPE_NORMAL : VIEW_TYPE_HEADER);
  }

  @Override
  public boolean isEmpty() {
    return getCount() == 0;
  }

  @Override
  public int getCount() {
    int itemCount = 0;
    // For example, loading with 3 transactions gives 1 + 3 = 4 rows. A loaded empty list still
    // takes one row for the no-transactions text.
    if (store.transactions.loading || store.transactions.error != null) {
      itemCount++;
    }
    if (store.transactions.hasValue()) {
      itemCount += Math.max(1, store.transactions.get().size());
    }
    return itemCount;
  }

  @Override
  public Object getItem(int position) {
    int headerCount = 0;

    // An optional header row shows the loading state or the error
    if (store.transactions.loading) {
      if (position == 0) {
        return context.getString(R.string.store_loading_transactions);
      }
      headerCount = 1;
    } else if (store.transactions.error != null) {
      if (position == 0) {
        return store.transactions.error;
      }
      headerCount = 1;
    }

    Object item;
    if (store.transactions.hasValue()) {
      if (position == headerCount && store.transactions.get().isEmpty()) {
        item = context.getString(R.string.store_no_transactions);
      } else {
        // position - headerCount maps a row to a transaction index; with a header row, position 2
        // is transaction 1.
        item = store.transactions.get().get(position - headerCount);
      }
    } else if (position != 0) {
      throw new IndexOutOfBoundsException();
    } else {
      item = "error";
    }
    return item;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }
}

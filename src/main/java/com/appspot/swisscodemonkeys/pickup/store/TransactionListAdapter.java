/*
 * Shows each entry of the store's list as one simple text row. A transaction item is formatted
 * through the store_transaction string with its SKU and credit count; any other item is cast to
 * String and shown as it is. Rows are recycled through convertView, and getItem comes from the
 * StoreAdapter base built over the same StoreData.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$StoreTransaction;

/** The transactions list: a row each, its SKU and the credits it moved; status rows as text. */
final class TransactionListAdapter extends StoreAdapter {
  /**
   * Used both to inflate new rows and to format the transaction text.
   */
  final Context context;

  TransactionListAdapter(Context context, StoreData store) {
    super(context, store);
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused directly. The cast holds because every row made here is the
    // platform's simple_list_item_1, whose root is a TextView.
    TextView view = (TextView) (convertView != null ? convertView
        : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    Object item = getItem(position);
    if (item instanceof Ratings$StoreTransaction) {
      Ratings$StoreTransaction transaction = (Ratings$StoreTransaction) item;
      view.setText(context.getString(R.string.store_transaction, transaction.sku,
          transaction.credits));
    } else {
      // Every item that is not a transaction must be a String, or this cast throws
      // ClassCastException.
      view.setText((String) item);
    }
    return view;
  }
}

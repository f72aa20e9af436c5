/*
 * Shows the credits part inside StoreActivity. It takes the activity's StoreData and StoreLoader
 * by casting, owns a CreditsModel and a PurchaseFlow made in onCreate, and lists the store's
 * transactions. onResume registers for store changes and has the PurchaseFlow reload. showOffers
 * turns each loaded credit pack into a button that starts its purchase, and the message row
 * reports outcomes in a success or error colour.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

import java.util.ArrayDeque;

/**
 * The credits part of the store: the credit packs that billing sells, the transactions, and the
 * outcome of a purchase.
 */
public class StoreCreditsFragment extends Fragment implements StoreListener {
  static final String TAG = StoreCreditsFragment.class.getSimpleName();
  /**
   * One Trace serves all instances. end pops the most recent step and log reads it, so begin and
   * end must pair; an end with no open step throws.
   */
  static final Trace TRACE = new Trace();
  Activity activity;
  private CreditsModel creditsModel;
  private PurchaseFlow purchaseFlow;
  private ViewGroup offersView;
  private TextView messageView;
  private TransactionListAdapter transactionsAdapter;

  /** Logs the nested steps of the purchase flow. */
  static final class Trace {
    private final ArrayDeque<String> steps = new ArrayDeque<String>();

    void begin(String step) {
      steps.push(step);
      Log.d(TAG, "begin " + step);
    }

    void end() {
      Log.d(TAG, "end " + steps.pop());
    }

    void log(String message) {
      Log.d(TAG, steps.peek() + ": " + message);
    }
  }

  static void showErrorMessage(StoreCreditsFragment fragment, String message) {
    fragment.messageView.setTextColor(fragment.getResources().getColor(R.color.store_error));
    fragment.messageView.setText(message);
  }

  static void showSuccessMessage(StoreCreditsFragment fragment, String message) {
    fragment.messageView.setTextColor(fragment.getResources().getColor(R.color.store_success));
    fragment.messageView.setText(message);
  }

  /**
   * Works only while attached to a StoreActivity: another host fails the cast, and before onAttach
   * activity is null.
   */
  StoreLoader getStoreLoader() {
    return ((StoreActivity) activity).loader;
  }

  StoreData getStoreData() {
    return ((StoreActivity) activity).store;
  }

  CreditsModel getCreditsModel() {
    return creditsModel;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the activity saved in onAttach, which runs before onCreate.
    creditsModel = new CreditsModel(activity);
    purchaseFlow = new PurchaseFlow(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    View view = inflater.inflate(R.layout.store_credits, container, false);
    offersView = (ViewGroup) view.findViewById(R.id.store_offers);
    messageView = (TextView) view.findViewById(R.id.store_message);
    // The adapter reads the same StoreData, so notifyDataSetChanged in onStoreChanged is enough to
    // show new transactions.
    transactionsAdapter = new TransactionListAdapter(activity, getStoreData());
    ((ListView) view.findViewById(R.id.store_transactions)).setAdapter(transactionsAdapter);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    getStoreData().addListener(this);
    // Reloads on every resume, not only the first.
    purchaseFlow.reloadData();
  }

  @Override
  public void onPause() {
    getStoreData().removeListener(this);
    super.onPause();
  }

  @Override
  public void onDestroy() {
    // Empties the model's offers and purchases as the fragment goes away.
    creditsModel.destroy();
    super.onDestroy();
  }

  @Override
  public void onStoreChanged(StoreData store) {
    transactionsAdapter.notifyDataSetChanged();
  }

  /** One button for each credit pack; a tap starts its purchase. */
  void showOffers() {
    // Cleared first so repeated calls do not stack buttons; each button is labelled with the raw
    // SKU.
    offersView.removeAllViews();
    for (final OfferItem offer : creditsModel.offers) {
      Button button = new Button(activity);
      button.setText(offer.sku);
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // offer is final, so each button's listener keeps its own pack.
          purchaseFlow.startBuy(offer);
        }
      });
      offersView.addView(button);
    }
  }
}

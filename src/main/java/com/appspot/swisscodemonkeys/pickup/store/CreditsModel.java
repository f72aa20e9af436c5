/*
 * Holds the credit packs built from the store_credit_skus resource and the purchases that
 * billingHelper.queryPurchases returns. loadOffers fills both and marks the model loaded before it
 * tells its listener. consumePurchase drops one purchase and hands it to billingHelper, and
 * destroy empties everything before a later load.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$PurchaseDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/** The credit packs on offer through in-app billing, and the purchases billing still holds. */
final class CreditsModel {
  static final Logger LOG = Logger.getLogger(CreditsModel.class.getSimpleName());
  final com.appbrain.a.d billingHelper;
  final List<OfferItem> offers = new ArrayList<OfferItem>();
  /**
   * Replaced on each loadOffers, added to by PurchaseFinishedListener when a flow ends, and shrunk
   * one entry at a time by consumePurchase.
   */
  Collection<com.appbrain.a.r> remainingPurchases = new ArrayList<com.appbrain.a.r>();
  long lastPurchaseCheck;
  private final String[] skus;
  private boolean loaded;

  CreditsModel(Context context) {
    billingHelper = new com.appbrain.a.d(context);
    skus = context.getResources().getStringArray(R.array.store_credit_skus);
  }

  /**
   * Only the SKU is copied into the details.
   */
  static Ratings$PurchaseDetails getPurchaseDetails(com.appbrain.a.r purchase) {
    return Ratings$PurchaseDetails.newBuilder().setSku(purchase.d).build();
  }

  boolean isLoaded() {
    return loaded;
  }

  /** The stand-in billing answers at once, so a load is never left running. */
  boolean isLoading() {
    return false;
  }

  void loadOffers(CreditsLoadListener listener) {
    // Appends to offers without clearing them; destroy is what empties the list between loads.
    for (String sku : skus) {
      offers.add(new OfferItem(sku));
    }
    remainingPurchases = billingHelper.queryPurchases();
    loaded = true;
    listener.onOffersLoaded();
  }

  void destroy() {
    loaded = false;
    offers.clear();
    remainingPurchases.clear();
  }

  /**
   * Removed from the local collection before billingHelper is called, so it is gone from
   * remainingPurchases whatever consume does.
   */
  void consumePurchase(com.appbrain.a.r purchase) {
    remainingPurchases.remove(purchase);
    billingHelper.consume(purchase);
  }
}

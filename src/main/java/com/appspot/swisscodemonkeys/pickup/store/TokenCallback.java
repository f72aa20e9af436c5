/*
 * Resumes a purchase once a transaction token fetch finishes. On true it calls
 * PurchaseFlow.startBuy again with the same offer, and on false it shows the purchase error.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.R;

final class TokenCallback implements cmn.Callback {

  final PurchaseFlow owner;
  final OfferItem offer;

  TokenCallback(PurchaseFlow owner, OfferItem offer) {
    this.owner = owner;
    this.offer = offer;
  }

  @Override
  public final void onResult(Object r) {
    final Boolean result = (Boolean) r;
    // Nothing is done once the fragment is detached, because Fragment.getString needs it attached.
    if (owner.fragment.isAdded()) {
      if (result) {
        owner.startBuy(offer);
      } else {
        StoreCreditsFragment.showErrorMessage(owner.fragment,
                                      owner.fragment.getString(R.string.store_purchase_error));
      }
    }
  }
}

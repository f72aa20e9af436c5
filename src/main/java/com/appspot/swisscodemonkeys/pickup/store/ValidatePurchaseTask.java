/*
 * Runs one server validation of a billing purchase through the StoreCallTask base. onPreExecute
 * marks the purchase's SKU as pending on the owning loader, and done clears that mark again. done
 * then reports a null response as onError with the IOException, and any other response as
 * onSuccess or onFail with a localized message.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$PurchaseDetails;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;

import java.io.IOException;

/**
 * Has the server validate a billing purchase, which credits the balance. While it runs, its SKU is
 * in the loader's pendingSkus.
 */
final class ValidatePurchaseTask extends StoreCallTask {
  final String sku;
  final ValidateListener listener;

  ValidatePurchaseTask(StoreLoader owner, Ratings$PurchaseDetails details,
      ValidateListener listener) {
    super(owner, details);
    this.sku = details.getSku();
    this.listener = listener;
  }

  @Override
  protected void onPreExecute() {
    owner.pendingSkus.add(sku);
  }

  @Override
  void done(Ratings$StoreResponse response, IOException failure) {
    // The SKU is cleared first, on every outcome, so the listener already sees it as no longer
    // pending.
    owner.pendingSkus.remove(sku);
    if (response == null) {
      listener.onError(failure);
    } else if (response.success_) {
      listener.onSuccess(owner.context.getString(R.string.store_credits_added));
    } else {
      listener.onFail(owner.context.getString(R.string.store_validation_error));
    }
  }
}

/*
 * Sends a buy request for one SKU and reports the outcome to a ProgressListener. No response means
 * the call itself failed; a response without success means the server refused, with its reason
 * when one is given.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;

import java.io.IOException;

/** Buys an item with credits; the server checks the price against the balance. */
final class BuyItemTask extends StoreCallTask {
  final ProgressListener listener;

  BuyItemTask(StoreLoader owner, String sku, long price, ProgressListener listener) {
    super(owner, Ratings$StoreRequest.newBuilder().setBuySku(sku).build());
    this.listener = listener;
  }

  @Override
  void done(Ratings$StoreResponse response, IOException failure) {
    // response is null exactly when StoreCallTask caught an IOException, so failure is set in this
    // branch.
    if (response == null) {
      listener.onFailed(failure, null);
    } else if (response.success_) {
      listener.onDone();
    } else {
      // Both arguments are null when the server refuses without giving a reason.
      listener.onFailed(null, response.hasBuyFailedReason() ? response.buyFailedReason : null);
    }
  }
}

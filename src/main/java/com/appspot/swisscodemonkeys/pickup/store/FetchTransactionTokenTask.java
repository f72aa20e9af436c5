/*
 * Requests credits data and tells its TokenCallback true only when a response arrived and carries
 * a transaction token. A failed call marks only transactionToken in error and reports false.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;

import java.io.IOException;

/** Fetches a single-use transaction token; the callback gets whether one came. */
final class FetchTransactionTokenTask extends StoreCallTask {
  final TokenCallback callback;

  FetchTransactionTokenTask(StoreLoader owner, TokenCallback callback) {
    super(owner, Ratings$StoreRequest.newBuilder().setIncludeCredits(true).build(),
        owner.store.transactionToken);
    this.callback = callback;
  }

  @Override
  void done(Ratings$StoreResponse response, IOException failure) {
    callback.onResult(response != null && response.hasTransactionToken());
  }
}

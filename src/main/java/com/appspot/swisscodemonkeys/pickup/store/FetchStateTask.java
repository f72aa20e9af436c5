/*
 * Requests credits data and names transactions, balance and token as the fields a failure marks in
 * error; done clears the loader's tokenLoading flag in both outcomes.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;

import java.io.IOException;

/** Loads the transactions, the credit balance and a transaction token. */
final class FetchStateTask extends StoreCallTask {
  FetchStateTask(StoreLoader owner) {
    super(owner, Ratings$StoreRequest.newBuilder().setIncludeCredits(true).build(),
        owner.store.transactions, owner.store.creditsBalance, owner.store.transactionToken);
  }

  @Override
  void done(Ratings$StoreResponse response, IOException failure) {
    owner.tokenLoading = false;
  }
}

/*
 * Requests the featured items and the credit balance; a failure marks those two fields in error.
 * done clears the loader's creditsLoading flag whether the call succeeded or failed, so the flag
 * never stays set.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;

import java.io.IOException;

/** Loads the featured items and the credit balance. */
final class FetchCreditsTask extends StoreCallTask {
  FetchCreditsTask(StoreLoader owner) {
    super(owner, Ratings$StoreRequest.newBuilder().setIncludeItems(true).setIncludeCredits(true)
        .build(), owner.store.featuredItems, owner.store.creditsBalance);
  }

  @Override
  void done(Ratings$StoreResponse response, IOException failure) {
    owner.creditsLoading = false;
  }
}

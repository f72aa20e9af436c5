package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$BuyFailedReason;

/** The outcome of a buy with credits; a failure has the server's reason, or else the error. */
public interface ProgressListener {
  void onDone();

  void onFailed(Throwable t, Ratings$StoreResponse$BuyFailedReason reason);
}

package com.appspot.swisscodemonkeys.pickup.store;

/** The outcome of a billing purchase flow. */
interface PurchaseListener {
  void onFailure();

  void onSuccess(com.appbrain.a.r purchase);
}

package com.appspot.swisscodemonkeys.pickup.store;

/** The outcome of validating a billing purchase with the server. */
interface ValidateListener {
  /** The purchase is already being validated. */
  void onBusy();

  void onSuccess(String message);

  /** The call failed. */
  void onError(Throwable ex);

  /** The server refused the purchase. */
  void onFail(String message);
}

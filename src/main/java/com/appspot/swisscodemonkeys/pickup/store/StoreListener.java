package com.appspot.swisscodemonkeys.pickup.store;

/** Told when the store's data changed. */
interface StoreListener {
  void onStoreChanged(StoreData store);
}

package com.appspot.swisscodemonkeys.pickup.store;

/** A pack of credits that in-app billing sells. */
final class OfferItem {
  final String sku;

  OfferItem(String sku) {
    this.sku = sku;
  }
}

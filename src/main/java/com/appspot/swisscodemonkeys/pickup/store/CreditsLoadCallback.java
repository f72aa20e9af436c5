package com.appspot.swisscodemonkeys.pickup.store;

/** Shows the loaded offers, then validates the purchases billing still holds. */
final class CreditsLoadCallback implements CreditsLoadListener {
  final PurchaseFlow owner;

  CreditsLoadCallback(PurchaseFlow owner) {
    this.owner = owner;
  }

  @Override
  public void onOffersLoaded() {
    if (owner.fragment.isAdded()) {
      owner.fragment.showOffers();
      owner.checkAndValidateExistingPurchases();
    }
  }
}

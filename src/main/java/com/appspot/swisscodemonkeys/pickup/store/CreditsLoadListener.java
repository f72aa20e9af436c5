package com.appspot.swisscodemonkeys.pickup.store;

/** Told when CreditsModel.loadOffers ends. */
interface CreditsLoadListener {
  void onOffersLoaded();
}

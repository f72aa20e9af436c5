package com.appspot.swisscodemonkeys.pickup.store;

/**
 * Ends a billing purchase flow: a purchase of the asked SKU waits in the model until validated;
 * anything else is a failure.
 */
final class PurchaseFinishedListener implements com.appbrain.a.m {
  final CreditsModel model;
  final String sku;
  final PurchaseListener listener;

  PurchaseFinishedListener(CreditsModel model, String sku, PurchaseListener listener) {
    this.model = model;
    this.sku = sku;
    this.listener = listener;
  }

  @Override
  public void a(com.appbrain.a.p result, com.appbrain.a.r purchase) {
    CreditsModel.LOG.info("Purchase flow for " + sku + " ended: " + result.a + " " + result.b);
    if (purchase != null && sku.equals(purchase.d)) {
      model.remainingPurchases.add(purchase);
      listener.onSuccess(purchase);
    } else {
      listener.onFailure();
    }
  }
}

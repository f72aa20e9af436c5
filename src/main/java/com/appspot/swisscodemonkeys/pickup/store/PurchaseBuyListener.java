/*
 * Receives the outcome of a launched purchase for PurchaseFlow.startBuy. A success goes to
 * validatePurchase with notifyUser true, and a failure is only traced.
 */
package com.appspot.swisscodemonkeys.pickup.store;

final class PurchaseBuyListener implements PurchaseListener {

  final PurchaseFlow owner;

  PurchaseBuyListener(PurchaseFlow owner) {
    this.owner = owner;
  }

  @Override
  public final void onFailure() {
    StoreCreditsFragment.TRACE.begin("startBuy>onFailure");
    StoreCreditsFragment.TRACE.end();
  }

  @Override
  public final void onSuccess(com.appbrain.a.r outerPurchase) {
    StoreCreditsFragment.TRACE.begin("startBuy>onSuccess");
    owner.validatePurchase(outerPurchase, true);
    StoreCreditsFragment.TRACE.end();
  }
}

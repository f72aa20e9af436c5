/*
 * Drives the buying of credits from StoreCreditsFragment: it gets a one-use transaction token,
 * launches the billing purchase flow, and has purchases validated by the server. startBuy uses a
 * cached token when there is one. Otherwise it fetches one through FetchTransactionTokenTask,
 * whose TokenCallback calls startBuy again on success. A successful purchase reaches
 * validatePurchase through PurchaseBuyListener, and ValidateCallbackImpl then consumes it and
 * calls reloadData. The fragment's StoreLoader, StoreData and CreditsModel are the shared state
 * that this code reads and changes.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.appspot.swisscodemonkeys.client.Ratings$PurchaseDetails;

/**
 * Callbacks involved with the billing flow
 */
final class PurchaseFlow {
  final StoreCreditsFragment fragment;

  PurchaseFlow(StoreCreditsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * notifyUser becomes ValidateCallbackImpl's userInitiated. True reports through
   * StoreCreditsFragment messages while the fragment is visible, and false reports through toasts
   * or ServiceCalls.showError while it is added.
   */
  final void validatePurchase(com.appbrain.a.r outerPurchase, boolean notifyUser) {
    StoreCreditsFragment.TRACE.begin("validatePurchase");
    Ratings$PurchaseDetails details =
            CreditsModel.getPurchaseDetails(outerPurchase);

    StoreLoader loader = fragment.getStoreLoader();
    ValidateListener callback = new ValidateCallbackImpl(this, outerPurchase, notifyUser);
    // A SKU that is already in pendingSkus gets onBusy instead of a second validation task. The
    // set is only read here.
    if (!loader.pendingSkus.contains(details.getSku())) {
      new ValidatePurchaseTask(loader, details, callback).execute(new Void[0]);
    } else {
      callback.onBusy();
    }
    StoreCreditsFragment.TRACE.end();
  }

  final void checkAndValidateExistingPurchases() {
    StoreCreditsFragment.TRACE.begin("checkAndValidateExistingPurchases");
    StoreCreditsFragment.TRACE.log("Found " + fragment.getCreditsModel().remainingPurchases.size()
            + " remaining purchases");
    // elapsedRealtime keeps counting during sleep and does not follow wall-clock changes.
    fragment.getCreditsModel().lastPurchaseCheck = SystemClock.elapsedRealtime();
    // Purchases found here were not started by the user, so validate them silently
    for (com.appbrain.a.r purchase : fragment.getCreditsModel().remainingPurchases) {
      StoreCreditsFragment.TRACE.log("Purchase of item '" + purchase.d + "' found");
      validatePurchase(purchase, false);
    }
    StoreCreditsFragment.TRACE.end();
  }

  private CreditsLoadListener createCreditsLoadListener() {
    return new CreditsLoadCallback(this);
  }

  final void reloadData() {
    StoreCreditsFragment.TRACE.begin("reloadData");
    // Load the credit offers unless they are already loaded or loading.
    if (!fragment.getCreditsModel().isLoaded() && !fragment.getCreditsModel().isLoading()) {
      fragment.getCreditsModel().loadOffers(createCreditsLoadListener());
    }

    // If needed, also refresh other data
    StoreLoader loader = fragment.getStoreLoader();
    // One FetchStateTask covers transactions, creditsBalance and transactionToken together.
    // tokenLoading stops a second task while one runs, and needsRefresh is true when any of the
    // three is not loading and is empty or older than ten minutes.
    if (!loader.tokenLoading && StoreLoader.needsRefresh(loader.store.transactions,
            loader.store.creditsBalance, loader.store.transactionToken)) {
      loader.tokenLoading = true;
      loader.store.setLoading(true, loader.store.transactions,
              loader.store.creditsBalance, loader.store.transactionToken);
      new FetchStateTask(loader).execute(new Void[0]);
    }
    StoreCreditsFragment.TRACE.end();
  }

  final void startBuy(final OfferItem item) {
    StoreCreditsFragment.TRACE.begin("startBuy");

    // Make sure we have a valid token to start a purchase request
    if (fragment.getStoreData().transactionToken.hasValue()) {
      StoreCreditsFragment.TRACE.log("Using transaction token (invalidate it immediately)");
      // The token is read before its timestamp is reset, so one token is only used once.
      final String token = fragment.getStoreData().transactionToken.get();

      // Always invalidate token
      fragment.getStoreData().transactionToken.timestamp = -1L;

      // Start the purchase request with the token
      CreditsModel m = fragment.getCreditsModel();
      final Activity activity = fragment.getActivity();
      final String sku = item.sku;
      PurchaseListener listener = new PurchaseBuyListener(this);
      CreditsModel.LOG.info("Started purchase flow for " + sku);
      com.appbrain.a.d helper = m.billingHelper;
      // Each failure path below reports through this listener with an error result and passes no
      // purchase.
      com.appbrain.a.m purchaseFinishedListener = new PurchaseFinishedListener(m, sku, listener);
      helper.a();
      helper.a("launchPurchaseFlow");
      helper.b("launchPurchaseFlow");
      if ("inapp".equals("subs") && !helper.e) {
        com.appbrain.a.p result = new com.appbrain.a.p(-1009, "Subscriptions are not available.");
        helper.b();
        purchaseFinishedListener.a(result, null);
      } else {
        try {
          new StringBuilder("Constructing buy intent for ").append(sku).append(", item type: ").append("inapp");
          helper.c();
          Bundle buyIntentBundle = helper.i.a(3, helper.h.getPackageName(), sku, "inapp", token);
          int response = helper.a(buyIntentBundle);
          // A nonzero response ends the flow with an error result, and no intent is launched.
          if (response != 0) {
            helper.c("Unable to buy item, Error response: " + com.appbrain.a.d.a(response));
            helper.b();
            purchaseFinishedListener.a(new com.appbrain.a.p(response, "Unable to buy item"), null);
          } else {
            PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
            new StringBuilder("Launching buy intent for ").append(sku).append(". Request code: 238");
            helper.c();
            helper.k = 238;
            helper.n = purchaseFinishedListener;
            helper.l = "inapp";
            // The result comes back to this activity's onActivityResult with request code 238;
            // there is no fill-in data and no flag changes.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 238, new Intent(),
                    Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
          }
        } catch (IntentSender.SendIntentException e) {
          helper.c("SendIntentException while launching purchase flow for sku " + sku);
          e.printStackTrace();
          helper.b();
          purchaseFinishedListener.a(new com.appbrain.a.p(-1004, "Failed to send intent."), null);
        } catch (RemoteException e) {
          helper.c("RemoteException while launching purchase flow for sku " + sku);
          e.printStackTrace();
          helper.b();
          purchaseFinishedListener.a(
                  new com.appbrain.a.p(-1001, "Remote exception while starting purchase flow"), null);
        }
      }
    } else {
      StoreCreditsFragment.TRACE.log("Fetching transaction token");

      StoreLoader loader = fragment.getStoreLoader();
      // TokenCallback calls startBuy again with the same item when the fetch reports true, and
      // only while the fragment is still added. Only transactionToken is marked as loading.
      TokenCallback callback = new TokenCallback(this, item);
      loader.store.setLoading(true, loader.store.transactionToken);
      new FetchTransactionTokenTask(loader, callback).execute(new Void[0]);
    }
    StoreCreditsFragment.TRACE.end();
  }

  final void forceOffersRefresh() {
    StoreCreditsFragment.TRACE.begin("forceOffersRefresh");
    StoreCreditsFragment.TRACE.log("Destroying and refetching offers...");
    String tag = StoreCreditsFragment.TAG;
    StringBuilder stringBuilder = new StringBuilder("Activity is ");
    stringBuilder.append(fragment.activity);
    stringBuilder.append(", credits model is ");
    stringBuilder.append(fragment.getCreditsModel());
    fragment.getCreditsModel().destroy();
    // Unlike reloadData, this loads offers even when the model reports them loaded or loading,
    // after it has destroyed the model.
    fragment.getCreditsModel().loadOffers(createCreditsLoadListener());
    StoreCreditsFragment.TRACE.end();
  }

}

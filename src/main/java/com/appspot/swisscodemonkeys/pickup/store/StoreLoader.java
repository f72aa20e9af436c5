/*
 * Decides when store data is stale and starts the background tasks that reload it into the shared
 * StoreData. Each refresh method checks its own in-flight flag and needsRefresh, sets the flag,
 * marks the affected fields as loading, and starts a task. The tasks clear the flag in
 * onPostExecute, as FetchStoreTask and FetchUserItemsTask do, so each flag allows one request of
 * its kind at a time.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;
import android.os.SystemClock;

import com.appspot.swisscodemonkeys.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cmn.Callback;
import app.ads.ServiceException;

public final class StoreLoader {
  /**
   * PurchaseFlow.validatePurchase reads this set to skip SKUs that are already being validated;
   * this class does not change it.
   */
  Set<String> pendingSkus = new HashSet<String>();
  boolean offersLoading = false;
  boolean creditsLoading = false;
  boolean tokenLoading = false;
  boolean purchasesLoading = false;
  StoreData store;
  Context context;

  public StoreLoader(Context context, StoreData store) {
    this.store = store;
    this.context = context.getApplicationContext();
  }

  String getErrorMessage(Exception e) {
    return e instanceof ServiceException ? e.getMessage()
        : context.getString(R.string.store_load_error);
  }

  /**
   * Returns true as soon as one value that is not loading is empty or older than ten minutes.
   * Loading values never trigger it, and no arguments gives false. For example, a value set 11
   * minutes ago has elapsed 660000, which is more than 600000.
   */
  static boolean needsRefresh(CachedValue... values) {
    for (CachedValue value : values) {
      if (!value.loading) {
        long elapsed = SystemClock.elapsedRealtime() - value.timestamp;
        long ms = 60L * 1000L;
        if (!value.hasValue() || elapsed > ms * 10) {
          return true;
        }
      }
    }
    return false;
  }

  public final void refreshOffers() {
    if (offersLoading
        || !needsRefresh(store.items, store.itemsBySku, store.skuIds,
            store.creditsBalance)) {
      return;
    }
    offersLoading = true;
    store.setLoading(true, store.items, store.itemsBySku,
        store.skuIds, store.creditsBalance);
    new FetchStoreTask(this).execute(new Void[0]);
  }

  public final void refreshPurchases(Callback callback) {
    CachedValue<List<String>> ids = store.skuIds;
    // Only send the item ids if they were changed locally
    if (ids.pendingValue != null && !ids.pendingValue.equals(ids.value)
        && !purchasesLoading) {
      purchasesLoading = true;
      store.setLoading(true, store.skuIds);
      List<String> list = store.skuIds.get();
      new FetchUserItemsTask(this, list, callback).execute(new Void[0]);
      return;
    }

    // When there is nothing to send, or a send is already running, the callback is told true right
    // away.
    if (callback != null) {
      callback.onResult(true);
    }
  }

  public final void buyItem(String skuId, long ratingsCreditsPrice,
      ProgressListener listener) {
    // There is no in-flight flag here, so every call starts its own BuyItemTask.
    new BuyItemTask(this, skuId, ratingsCreditsPrice, listener)
        .execute(new Void[0]);
  }

  public final void refreshCredits(boolean force) {
    // skip refresh if loading, or if no refresh is needed
    if (creditsLoading
        || (!force && !needsRefresh(store.featuredItems,
            store.creditsBalance))) {
      return;
    }

    creditsLoading = true;
    store.setLoading(true, store.featuredItems,
        store.creditsBalance);
    new FetchCreditsTask(this).execute(new Void[0]);
  }
}

/*
 * Holds the store state that loaders, tasks and adapters share, as CachedValue fields, each with
 * its own loading mark, error and timestamp. Registered StoreListeners are told when any of it
 * changes. applyResponse copies whichever parts a server response carries into the matching
 * fields, while setLoading, setErrorAndInvalidate and invalidateAll change only the metadata. The
 * latter three always end in scheduleNotify, and applyResponse does so only when something was
 * present. scheduleNotify queues at most one NotifyRunnable at a time on the Handler of the thread
 * that built this object.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.os.Handler;

import com.appspot.swisscodemonkeys.client.Ratings$StoreItem;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;
import com.appspot.swisscodemonkeys.client.Ratings$StoreTransaction;
import com.appspot.swisscodemonkeys.client.Ratings$UserItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreData {
  static final String TAG = StoreData.class.getSimpleName();
  List<StoreListener> listeners = new ArrayList<StoreListener>();

  /**
   * Besides its value, skuIds uses pendingValue. refreshPurchases sends it when it differs from
   * value, and applyResponse clears it when user items arrive.
   */
  CachedValue<List<String>> skuIds = new CachedValue<List<String>>();

  CachedValue<List<Ratings$StoreItem>> items = new CachedValue<List<Ratings$StoreItem>>();

  CachedValue<Map<String, Ratings$StoreItem>> itemsBySku =
      new CachedValue<Map<String, Ratings$StoreItem>>();

  CachedValue<List<Ratings$StoreItem>> featuredItems = new CachedValue<List<Ratings$StoreItem>>();

  CachedValue<Map<String, Ratings$StoreItem>> featuredBySku =
      new CachedValue<Map<String, Ratings$StoreItem>>();

  CachedValue<List<Ratings$StoreTransaction>> transactions =
      new CachedValue<List<Ratings$StoreTransaction>>();

  CachedValue<Integer> creditsBalance = new CachedValue<Integer>();

  CachedValue<String> transactionToken = new CachedValue<String>();

  /**
   * The constructor fills this with each of the eight CachedValue fields above.
   */
  List<CachedValue> observedFields = new ArrayList<CachedValue>();

  /**
   * A later item with the same SKU replaces an earlier one, so each SKU maps to its last item in
   * list order.
   */
  private static Map<String, Ratings$StoreItem> indexBySku(List<Ratings$StoreItem> items) {
    Map<String, Ratings$StoreItem> map = new HashMap<String, Ratings$StoreItem>();
    for (Ratings$StoreItem item : items) {
      map.put(item.getSku(), item);
    }
    return map;
  }

  /**
   * The Handler is created at construction, so it binds to the Looper of the constructing thread,
   * which must have one.
   */
  private Handler handler = new Handler();
  /**
   * This is true while a NotifyRunnable is queued. It takes the return value of handler.post, so a
   * post that fails leaves it false and the next change tries again.
   */
  boolean notifyPending = false;

  public StoreData() {
    observedFields.add(skuIds);
    observedFields.add(items);
    observedFields.add(itemsBySku);
    observedFields.add(featuredItems);
    observedFields.add(featuredBySku);
    observedFields.add(transactions);
    observedFields.add(creditsBalance);
    observedFields.add(transactionToken);
  }

  final boolean clearNotifyPending() {
    // Resets the flag so the next scheduleNotify posts again; the value returned is the assigned
    // false.
    return notifyPending = false;
  }

  final void notifyListeners() {
    // Iterate over a copy so that listeners may unregister themselves
    for (StoreListener listener : new ArrayList<StoreListener>(listeners)) {
      listener.onStoreChanged(this);
    }
  }

  public final void scheduleNotify() {
    // Three setLoading calls in one pass of the UI thread queue one runnable, so listeners run
    // once.
    if (!notifyPending) {
      notifyPending = handler.post(new NotifyRunnable(this));
    }
  }

  public final void applyResponse(Ratings$StoreResponse response) {
    boolean dataChanged = false;
    if (response.hasCreditsBalance()) {
      creditsBalance.set(response.creditsBalance_);
      dataChanged = true;
    }
    
    if (response.hasTransactionToken()) {
      Object tokenObj = response.transactionToken_;
      String token;
      if (tokenObj instanceof String) {
        token = (String) tokenObj;
      } else {
        // The token may arrive as a String or a ByteString, and both end up stored as a
        // String.
        com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) tokenObj;
        token = bytes.toStringUtf8();
        // Only valid UTF-8 replaces the bytes on the response, but the decoded text is stored as
        // the token in either case.
        if (bytes.isValidUtf8()) {
          response.transactionToken_ = token;
        }
      }

      transactionToken.set(token);
      dataChanged = true;
    }
    
    if (response.hasUserItems()) {
      final Ratings$UserItems userItems = response.userItems_;
      // pendingValue is cleared first, so refreshPurchases sees no local change once the server's
      // ids are in.
      skuIds.pendingValue = null;
      skuIds.set(userItems.itemIds_);
      List<Ratings$StoreItem> itemsList =
          new ArrayList<Ratings$StoreItem>(userItems.items_);
      Collections.sort(itemsList, new ItemComparator(this));
      items.set(itemsList);
      itemsBySku.set(indexBySku(itemsList));
      dataChanged = true;
    }
    
    if (response.featuredItemsPresent) {
      List<Ratings$StoreItem> featuredItemsList =
          new ArrayList<Ratings$StoreItem>(response.featuredItems_);
      featuredItems.set(featuredItemsList);
      featuredBySku.set(indexBySku(featuredItemsList));
      dataChanged = true;
    }
    
    if (response.transactionsPresent) {
      // The response's own list is stored, whereas items and featuredItems hold copies.
      transactions.set(response.transactions_);
      dataChanged = true;
    }
    
    if (dataChanged) {
      scheduleNotify();
    }
  }

  public final void addListener(StoreListener listener) {
    listeners.add(listener);
  }

  /**
   * Only loading and error are changed; the value and the timestamp are left as they were.
   */
  public final void setErrorAndInvalidate(String message, CachedValue... fields) {
    for (CachedValue f : fields) {
      f.loading = false;
      f.error = message;
    }
    scheduleNotify();
  }

  public final void setLoading(boolean value, CachedValue... fields) {
    for (CachedValue f : fields) {
      f.loading = value;
    }
    scheduleNotify();
  }

  /**
   * needsRefresh then computes elapsed as elapsedRealtime() + 1 for these fields.
   */
  public final void invalidateAll(CachedValue... fields) {
    for (CachedValue f : fields) {
      f.timestamp = -1L;
    }
    scheduleNotify();
  }

  public final void removeListener(StoreListener listener) {
    listeners.remove(listener);
  }
}

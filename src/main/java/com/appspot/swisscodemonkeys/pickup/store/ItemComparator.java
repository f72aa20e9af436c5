package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.client.Ratings$StoreItem;

import java.util.Comparator;
import java.util.List;

/** Orders the owned items: the chosen ones first, in the order chosen, then the rest by name. */
final class ItemComparator implements Comparator<Ratings$StoreItem> {
  final StoreData store;

  ItemComparator(StoreData store) {
    this.store = store;
  }

  private int rank(Ratings$StoreItem item) {
    List<String> chosen = store.skuIds.get();
    int index = chosen == null ? -1 : chosen.indexOf(item.getSku());
    return index < 0 ? Integer.MAX_VALUE : index;
  }

  @Override
  public int compare(Ratings$StoreItem a, Ratings$StoreItem b) {
    int byRank = Integer.compare(rank(a), rank(b));
    return byRank != 0 ? byRank : a.name.compareTo(b.name);
  }
}

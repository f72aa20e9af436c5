/*
 * Sends the user's item ids, after they change locally, to the ratings service and applies the
 * reply to the shared StoreData. StoreLoader.refreshPurchases creates this task with the skuIds
 * list and sets purchasesLoading. doInBackground wraps the ids in a UserItems message inside a
 * StoreRequest. onPostExecute releases the flag, stores the ids, applies the response and reports
 * the outcome to the optional callback. A null result from ServiceCalls.callOrToast counts as
 * failure.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import cmn.BackgroundTask;
import cmn.CallResult;
import cmn.Callback;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;
import com.appspot.swisscodemonkeys.client.Ratings$UserItems;
import com.appspot.swisscodemonkeys.client.Ratings$UserItems$Builder;
import com.appspot.swisscodemonkeys.pickup.EditProfile;

import java.util.List;

final class FetchUserItemsTask extends BackgroundTask {

  final StoreLoader owner;
  final List itemIds;
  final Callback callback;

  FetchUserItemsTask(StoreLoader owner, List itemIds,
      Callback callback) {
    this.owner = owner;
    this.itemIds = itemIds;
    this.callback = callback;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    RatingsService service = RatingsService.getInstance();
    Ratings$UserItems$Builder userItems = Ratings$UserItems.newBuilder();
    userItems.ensureItemIdsIsMutable();
    userItems.itemIds_.addAll(itemIds);
    Ratings$UserItems request = userItems.build();
    Ratings$StoreRequest$Builder storeRequest =
        Ratings$StoreRequest.newBuilder();
    if (request == null) {
      throw new NullPointerException();
    }
    storeRequest.userItems_ = request;
    storeRequest.bitField0_ |= 0x100;
    return service.callRpc(storeRequest.build(), Ratings$StoreRequest.class.getSimpleName(),
        Ratings$StoreResponse.getDefaultInstance());
  }

  @Override
  protected final void onPostExecute(Object result) {
    CallResult cr = (CallResult) result;
    // The flag is cleared first, so the next refreshPurchases call can send again whatever the
    // outcome.
    owner.purchasesLoading = false;
    Ratings$StoreResponse response = (Ratings$StoreResponse) ServiceCalls
        .callOrToast(owner.context, cr);

    if (response != null) {
      // The sent ids are written before applyResponse, which replaces skuIds again if the response
      // carries user items.
      owner.store.skuIds.set(itemIds);
      owner.store.applyResponse(response);
      EditProfile.onUserItemsChanged(owner.context);

      if (callback != null) {
        // The callback gets the server's success_ flag here, and false whenever the call itself
        // failed.
        callback.onResult(response.success_);
      }
    } else {
      // The request failed, so the item ids are no longer loading.
      owner.store.setLoading(false, owner.store.skuIds);

      if (callback != null) {
        callback.onResult(false);
      }
    }
  }
}

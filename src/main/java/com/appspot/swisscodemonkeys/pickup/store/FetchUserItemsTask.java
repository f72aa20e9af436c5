package com.appspot.swisscodemonkeys.pickup.store;

import cmn.BackgroundTask;
import cmn.CallResult;
import cmn.ResultCallback;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.client.Ratings.StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings.StoreResponse;
import com.appspot.swisscodemonkeys.client.Ratings.UserItems;
import com.appspot.swisscodemonkeys.pickup.EditProfile;

import java.util.List;

/**
 * Sends the local item id list. On success it becomes the stored skuIds value.
 */
final class FetchUserItemsTask extends BackgroundTask {

  final StoreLoader owner;
  final List itemIds;
  final ResultCallback callback;

  FetchUserItemsTask(StoreLoader owner, List itemIds,
      ResultCallback callback) {
    this.owner = owner;
    this.itemIds = itemIds;
    this.callback = callback;
  }

  @Override
  protected final Object doInBackground(Object[] voidArr) {
    RatingsService service = RatingsService.getInstance();
    UserItems.Builder userItems = UserItems.newBuilder();
    userItems.ensureItemIdsIsMutable();
    com.google.b.l.a(itemIds, userItems.itemIds_);
    UserItems request = userItems.build();
    StoreRequest.Builder storeRequest =
        StoreRequest.newBuilder();
    if (request == null) {
      throw new NullPointerException();
    }
    storeRequest.userItems_ = request;
    // Setting bit 0x100 in bitField0_ marks userItems as present, as the generated setter would.
    storeRequest.bitField0_ |= 0x100;
    return service.callRpc(storeRequest.build(), StoreRequest.class.getSimpleName(),
        StoreResponse.getDefaultInstance());
  }

  @Override
  protected final void onPostExecute(Object result) {
    CallResult cr = (CallResult) result;
    owner.purchasesLoading = false;
    StoreResponse response = (StoreResponse) ServiceCalls
        .callOrToast(owner.context, cr);

    if (response != null) {
      // Stored before applyResponse, so any userItems in the response replace these ids.
      owner.store.skuIds.set(itemIds);
      owner.store.applyResponse(response);
      EditProfile.onUserItemsChanged(owner.context);

      if (callback != null) {
        // Reports the server's success flag, not merely that the call returned.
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

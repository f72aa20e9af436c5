/*
 * Fetches the store listing from the ratings service on a background thread and applies the reply
 * to the loader's shared StoreData. doInBackground builds a request that asks for items and
 * credits and sends it through callRpc. onPostExecute then receives the CallResult, clears the
 * loader's offersLoading flag, and either applies the response or puts an error on the item
 * fields. StoreLoader.refreshOffers sets that flag and the loading marks before it starts this
 * task, and this is where they are released.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import cmn.BackgroundTask;
import cmn.CallResult;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.Ratings$StoreRequest;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;

import java.io.IOException;

import app.ads.ServiceException;

final class FetchStoreTask extends BackgroundTask {

  final StoreLoader owner;

  FetchStoreTask(StoreLoader owner) {
    this.owner = owner;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    RatingsService service = RatingsService.getInstance();
    Ratings$StoreRequest request = Ratings$StoreRequest.newBuilder()
        .setIncludeItems(true).setIncludeCredits(true).build();
    return service.callRpc(request,
        Ratings$StoreRequest.class.getSimpleName(),
        Ratings$StoreResponse.getDefaultInstance());
  }

  @Override
  protected final void onPostExecute(Object result) {
    CallResult cr = (CallResult) result;
    // The flag is cleared before the result is unwrapped, so a failed call still lets
    // refreshOffers start a new fetch.
    owner.offersLoading = false;
    try {
      final Ratings$StoreResponse response =
              (Ratings$StoreResponse) cr.get();
      owner.store.applyResponse(response);
    } catch (ServiceException ex) {
      String errorMessage = (ex instanceof ServiceException ? ex.getMessage()
              : owner.context.getString(R.string.store_load_error));
      // Each listed field loses its loading mark and takes the message, and the listeners are
      // notified through scheduleNotify.
      owner.store.setErrorAndInvalidate(errorMessage, owner.store.items,
          owner.store.itemsBySku, owner.store.skuIds);
    } catch (IOException ex) {
      String errorMessage = (ex instanceof ServiceException ? ex.getMessage()
              : owner.context.getString(R.string.store_load_error));
      owner.store.setErrorAndInvalidate(errorMessage, owner.store.items,
          owner.store.itemsBySku, owner.store.skuIds);
    }
  }
}

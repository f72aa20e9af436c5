package com.appspot.swisscodemonkeys.pickup.store;

import cmn.BackgroundTask;
import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * A store call in the background. The answer goes into the store; a failure is recorded on the
 * given fields. Either way done() ends the task, with the response or the failure.
 */
abstract class StoreCallTask extends BackgroundTask {
  final StoreLoader owner;
  final GeneratedMessageLite request;
  final CachedValue[] fields;

  StoreCallTask(StoreLoader owner, GeneratedMessageLite request, CachedValue... fields) {
    this.owner = owner;
    this.request = request;
    this.fields = fields;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return RatingsService.getInstance().callRpc(request, request.getClass().getSimpleName(),
        Ratings$StoreResponse.getDefaultInstance());
  }

  @Override
  protected final void onPostExecute(Object result) {
    Ratings$StoreResponse response;
    try {
      response = (Ratings$StoreResponse) ((CallResult) result).get();
    } catch (IOException e) {
      owner.store.setErrorAndInvalidate(owner.getErrorMessage(e), fields);
      done(null, e);
      return;
    }
    owner.store.applyResponse(response);
    done(response, null);
  }

  abstract void done(Ratings$StoreResponse response, IOException failure);
}

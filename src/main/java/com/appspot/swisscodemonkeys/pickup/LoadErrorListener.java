package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;

import scm.rpc.RpcClient;

/**
 * Records whether the last rpc call failed to reach the server; screens show their load-error
 * view while it did.
 */
public final class LoadErrorListener implements RpcClient.LoadListener {
  private static volatile boolean loadError;

  public LoadErrorListener(Context context) {}

  @Override
  public void onLoad(boolean reachedServer) {
    loadError = !reachedServer;
  }

  public static boolean hasLoadError() {
    return loadError;
  }
}

package com.zalnonex.login;

import android.content.Context;

/** Signs the requests of one RPC client with the stored account's signature of one type. */
public final class RequestSigner {
  final Context context;
  final SignatureType type;

  public RequestSigner(Context context, SignatureType type) {
    this.context = context;
    this.type = type;
  }
}

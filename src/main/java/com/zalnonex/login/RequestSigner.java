package com.zalnonex.login;

import android.content.Context;

import scm.rpc.RpcClient;
import scm.rpc.proto.Params;

/** Signs the requests of one RPC client with the stored account's signature of one type. */
public final class RequestSigner implements RpcClient.Signer {
  final Context context;
  final SignatureType type;

  public RequestSigner(Context context, SignatureType type) {
    this.context = context;
    this.type = type;
  }

  /** Adds the signature while an account is stored; requests without one go unsigned. */
  @Override
  public void sign(Params params) {
    LoginStore store = new LoginStore(context);
    if (store.getAccountId() != null) {
      params.signature = store.getSignature(type).toByteString();
      params.bitField |= 0x4;
    }
  }
}

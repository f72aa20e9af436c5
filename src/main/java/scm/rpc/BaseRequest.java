/*
 * RpcClient whose requests wrap the serialized message in Params and add the static application
 * name when one has been set.
 */
package scm.rpc;

import android.content.Context;

import cmn.RequestConfig;

import com.google.protobuf.GeneratedMessageLite;

import scm.rpc.proto.Params;
import scm.rpc.proto.Params$Builder;

/**
 * An rpc client whose calls carry the serialized request and the application name.
 */
public class BaseRequest extends RpcClient {
  public BaseRequest(Context context, RequestConfig requestConfig) {
    super(requestConfig);
  }

  @Override
  protected Params createRequest(GeneratedMessageLite request, String requestType) {
    Params$Builder params = Params.newBuilder().setRequest(request.toByteString());
    // With no name set, bit 0x1 stays clear and field 1 is left out of the request body.
    if (getApplicationName() != null) {
      params.setApplicationName(getApplicationName());
    }
    return params.build();
  }
}

/*
 * Subclasses fill in request parameters using client info from ClientInfoProvider. buildRequest
 * copies the given message, lets populateRequest add to the copy, and wraps the serialized bytes
 * together with a target URL in a WrappedRequest builder.
 */
package appbrain.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cmn.StringList;
import scm.network.proto.WrappedRequest;
import scm.network.proto.WrappedRequestBuilder;
import scm.proto.ClientInfo;

/**
 * Abstract base class to build requests.
 */
public abstract class RequestBuilder {
  public RequestBuilder(Context context) {
    settings = ClientInfoProvider.getInstance(context);
  }

  public abstract void populateRequest(com.google.protobuf.MessageLite.Builder conversionData,
      ClientInfo settings);

  /**
   * Appends the suffix to each comma-separated item, so "a,b" with "_x" gives a_x and b_x. An
   * empty input gives one item equal to the suffix.
   */
  public static StringList appendSuffix(String commaSeparated, String suffix) {
    List<String> result = new ArrayList<String>();
    for (String string : commaSeparated.split(",")) {
      result.add(string + suffix);
    }
    return new StringList(result);
  }

  public WrappedRequestBuilder buildRequest(com.google.protobuf.GeneratedMessageLite conversionData,
      String url) {
    com.google.protobuf.MessageLite.Builder params = conversionData.toBuilder();
    populateRequest(params, settings.getClientInfo());
    WrappedRequestBuilder requestBuilder = WrappedRequest.newBuilder();
    requestBuilder.setData(com.google.protobuf.ByteString.copyFrom(params.build().toByteArray()));
    requestBuilder.setUrl(url);
    return requestBuilder;
  }

  private final ClientInfoProvider settings;
}

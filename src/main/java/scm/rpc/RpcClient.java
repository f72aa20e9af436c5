package scm.rpc;

import app.ads.ServiceException;

import cmn.CallResult;
import cmn.RequestConfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

import scm.rpc.proto.Params;

/**
 * Makes rpc calls: each request is wrapped in Params, signed when a signer is set, sent over the
 * endpoint, and the reply parsed as the response type.
 */
public abstract class RpcClient {
  private static String applicationName;

  public final RequestConfig endpoint;
  private LoadListener loadListener;
  private Signer signer;

  /** Told whether each call reached the server. */
  public interface LoadListener {
    void onLoad(boolean reachedServer);
  }

  /** Adds the account's signature to a call. */
  public interface Signer {
    void sign(Params params);
  }

  protected RpcClient(RequestConfig endpoint) {
    this.endpoint = endpoint;
  }

  public static void setApplicationName(String name) {
    applicationName = name;
  }

  protected static String getApplicationName() {
    return applicationName;
  }

  public void setLoadListener(LoadListener listener) {
    loadListener = listener;
  }

  public void setSigner(Signer signer) {
    this.signer = signer;
  }

  protected abstract Params createRequest(GeneratedMessageLite request, String requestType);

  /**
   * Calls the server; the result holds the response, the server's error or the network failure.
   */
  private void notifyLoad(boolean reachedServer) {
    if (loadListener != null) {
      loadListener.onLoad(reachedServer);
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends MessageLite> CallResult<T> call(
      GeneratedMessageLite request, String requestType, T responseDefaultInstance) {
    Params params = createRequest(request, requestType);
    if (signer != null) {
      signer.sign(params);
    }
    try {
      byte[] reply = endpoint.post(requestType, params.toByteArray());
      notifyLoad(true);
      return CallResult.wrap((T) responseDefaultInstance.getParserForType().parseFrom(reply));
    } catch (ServiceException e) {
      notifyLoad(true);
      return CallResult.fail(e);
    } catch (IOException e) {
      notifyLoad(false);
      return CallResult.fail(e);
    }
  }
}

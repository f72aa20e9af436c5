package cmn;

import java.io.IOException;

/**
 * Where and how rpc calls are sent.
 */
public interface RequestConfig {
  boolean isHttps();

  /**
   * Sends one call's body for the given request type and returns the reply body; a reply that
   * reports an error throws a ServiceException with the server's message.
   */
  byte[] post(String requestType, byte[] body) throws IOException;
}

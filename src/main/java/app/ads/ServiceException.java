package app.ads;

import java.io.IOException;

/**
 * An error the server reported for a call; its message is the server's text, shown to the user
 * as it is.
 */
public class ServiceException extends IOException {
  public ServiceException(String message) {
    super(message);
  }
}

package cmn;

import app.ads.ServiceException;

import java.io.IOException;

/**
 * The outcome of a server call: its value, or the failure, which get() throws. A ServiceException
 * is an error the server reported; any other IOException is a network failure.
 */
public final class CallResult<T> {
  private final T value;
  private final IOException failure;

  private CallResult(T value, IOException failure) {
    this.value = value;
    this.failure = failure;
  }

  public static <T> CallResult<T> wrap(T value) {
    return new CallResult<T>(value, null);
  }

  /** Carries the failure of another result, for a call whose value was to come from it. */
  public static <T> CallResult<T> wrap(CallResult<?> other) {
    return new CallResult<T>(null, other.failure);
  }

  public static <T> CallResult<T> fail(IOException failure) {
    return new CallResult<T>(null, failure);
  }

  public T get() throws ServiceException, IOException {
    if (failure != null) {
      throw failure;
    }
    return value;
  }
}

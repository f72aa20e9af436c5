package cmn;

/** Receives the result of an operation. */
public interface Callback {
  void onResult(Object result);
}

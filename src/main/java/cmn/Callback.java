package cmn;

/** A result handed back from a call. */
public interface Callback {
  void onResult(Object result);
}

package com.appspot.swisscodemonkeys.pickup.store;

import android.os.SystemClock;

/**
 * A store value with its load state. A local change waits in pendingValue, which get() prefers
 * until the server's value replaces it; timestamp is the elapsedRealtime of the last set, -1 when
 * invalid.
 */
final class CachedValue<T> {
  boolean loading;
  String error;
  long timestamp = -1L;
  T value;
  T pendingValue;

  boolean hasValue() {
    return get() != null;
  }

  T get() {
    return pendingValue != null ? pendingValue : value;
  }

  /** Stores a loaded value: it is fresh from now, and no longer loading or in error. */
  void set(T newValue) {
    value = newValue;
    timestamp = SystemClock.elapsedRealtime();
    loading = false;
    error = null;
  }
}

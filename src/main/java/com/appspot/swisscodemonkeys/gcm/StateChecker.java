package com.appspot.swisscodemonkeys.gcm;

/** Reports a push registration, or its removal, to the app's server. */
public interface StateChecker {
  /** Returns true when the server now holds the device as enabled is. */
  boolean sendRegistration(boolean enabled, String registrationId) throws Exception;
}

package com.appspot.swisscodemonkeys.gcm;

/** The outcome of a register or unregister task: the id to store (null to clear) and success. */
final class RegistrationResult {
  final String registrationId;
  final boolean success;

  RegistrationResult(String registrationId, boolean success) {
    this.registrationId = registrationId;
    this.success = success;
  }
}

package com.appspot.swisscodemonkeys.gcm;

/** Checks the registration against the setting once the setting has changed. */
final class CheckRunnable implements Runnable {
  final GcmRegistrar registrar;

  CheckRunnable(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public void run() {
    registrar.checkRegistration();
  }
}

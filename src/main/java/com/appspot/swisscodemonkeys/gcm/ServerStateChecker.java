package com.appspot.swisscodemonkeys.gcm;

import com.appspot.swisscodemonkeys.client.RatingsService;

/** Reports the registration to the ratings server, which answers whether the device is on now. */
final class ServerStateChecker implements StateChecker {
  @Override
  public boolean sendRegistration(boolean enabled, String registrationId) throws Exception {
    return RatingsService.getInstance().registerGcm(registrationId, enabled, 0).get() == enabled;
  }
}

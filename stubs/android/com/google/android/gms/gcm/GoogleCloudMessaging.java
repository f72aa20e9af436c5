package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the push messaging (GCM) client: {@code register(senderId)} issues a registration
 * id, {@code unregister()} revokes it. No message is ever pushed.
 */
public final class GoogleCloudMessaging {
  private static GoogleCloudMessaging instance;
  private String registrationId;

  private GoogleCloudMessaging() {}

  public static synchronized GoogleCloudMessaging getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleCloudMessaging();
    }
    return instance;
  }

  /** Registers for the sender; the id stays the same until it is revoked. */
  public synchronized String register(String senderId) throws IOException {
    if (senderId == null || senderId.isEmpty()) {
      throw new IOException("INVALID_SENDER");
    }
    if (registrationId == null) {
      registrationId = senderId + ":" + UUID.randomUUID();
    }
    return registrationId;
  }

  /** Revokes the issued id. */
  public synchronized void unregister() {
    registrationId = null;
  }
}

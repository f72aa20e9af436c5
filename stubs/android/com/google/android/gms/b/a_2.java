package com.google.android.gms.b;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the push messaging (GCM) client, under the short name the app calls it by:
 * {@code a(senderId)} issues a registration id, {@code a()} revokes it. No message is ever pushed.
 */
public final class a_2 {
  private static a_2 instance;
  private String registrationId;

  private a_2() {}

  public static synchronized a_2 a(Context context) {
    if (instance == null) {
      instance = new a_2();
    }
    return instance;
  }

  /** Registers for the sender; the id stays the same until it is revoked. */
  public synchronized String a(String senderId) throws IOException {
    if (senderId == null || senderId.isEmpty()) {
      throw new IOException("INVALID_SENDER");
    }
    if (registrationId == null) {
      registrationId = senderId + ":" + UUID.randomUUID();
    }
    return registrationId;
  }

  /** Revokes the issued id. */
  public synchronized void a() {
    registrationId = null;
  }
}

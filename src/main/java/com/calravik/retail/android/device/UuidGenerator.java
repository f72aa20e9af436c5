/*
 * Returns a new random UUID string on each call, in its standard 36-character form.
 */
package com.calravik.retail.android.device;

import com.calravik.retail.android.contracts.Identifiable;

import java.util.UUID;

public final class UuidGenerator implements Identifiable {
  @Override
  public String getIdentifier() {
    return UUID.randomUUID().toString();
  }
}

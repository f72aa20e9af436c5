/*
 * Supplies a stable device identifier: the first call generates one and saves it in preferences,
 * and later calls return the saved value without generating again.
 */
package com.calravik.retail.android.device;

import com.calravik.retail.android.contracts.Identifiable;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.contracts.StringSource;
import com.calravik.retail.android.util.Option;

public final class CachedIdentifierProvider implements StringSource {
  private final Identifiable idGenerator;
  private final Preferences identifierStore;

  public CachedIdentifierProvider(Identifiable idGenerator, Preferences identifierStore) {
    this.idGenerator = idGenerator;
    this.identifierStore = identifierStore;
  }

  @Override
  public String getValue() {
    Option<String> existingId = identifierStore.getDeviceId();
    if (existingId.isEmpty()) {
      String id = idGenerator.getIdentifier();
      // Saving before returning makes the next call take the stored branch, so the identifier
      // stays the same across calls.
      identifierStore.setDeviceId(id);
      return id;
    }
    return existingId.get();
  }
}

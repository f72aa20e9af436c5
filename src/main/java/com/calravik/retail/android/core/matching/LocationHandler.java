/*
 * Declares location handling that takes an ActionCallback, plus a variant with an isWatchdog flag.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.util.ActionCallback;

public interface LocationHandler {
    void handleLocation(ActionCallback callback);
    void handleLocationFlagged(ActionCallback callback, boolean isWatchdog);
}

/*
 * Creates a PendingIntent from a request code, an Intent and flags, and cancels one later.
 */
package com.calravik.retail.android.contracts;

import android.app.PendingIntent;
import android.content.Intent;

public interface PendingIntentFactory {

    PendingIntent createPendingIntent(int requestCode, Intent category, int flags);

    void cancelPendingIntent(PendingIntent pendingIntent);

}

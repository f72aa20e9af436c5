/*
 * Declares a single no-argument, no-result hook, onUpdate.
 */
package com.calravik.retail.android.core.matching;

public interface Callback {
    void onUpdate();
}

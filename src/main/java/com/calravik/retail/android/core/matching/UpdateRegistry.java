/*
 * Adds and removes Callback listeners and reports whether the registry is active.
 */
package com.calravik.retail.android.core.matching;

public interface UpdateRegistry {
    void addListener(Callback l);
    void removeListener(Callback l);
    
    boolean isActive();
}

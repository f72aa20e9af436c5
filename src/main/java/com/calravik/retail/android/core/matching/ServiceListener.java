package com.calravik.retail.android.core.matching;

/**
 * Notified through onChange after being registered via ServiceController.register.
 */
public interface ServiceListener {
    void onChange();
}

package com.calravik.retail.android.core.matching;

/**
 * Notified through onComplete after being registered via ServiceController.register.
 */
public interface ServiceListener {
    void onComplete();
}

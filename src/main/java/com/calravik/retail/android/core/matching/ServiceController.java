/*
 * Registers and unregisters ServiceListeners, starts with a Location2 config and listener, and
 * stops everything.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.model.Location2;

public interface ServiceController {
    void register(ServiceListener listener);
    void unregister(ServiceListener listener);
    
    void start(Location2 config, ServiceListener listener);
    void stopAll();
}

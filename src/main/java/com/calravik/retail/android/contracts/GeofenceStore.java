/*
 * Contract for storing beacon regions: saving a list, loading one by id as an Option, listing all
 * of them, flagging a region as monitored, and switching tracking on or off.
 */
package com.calravik.retail.android.contracts;

import java.util.List;
import java.util.Set;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.util.Option;

public interface GeofenceStore {
    void saveRegions(List<Beacon> regions);

    Option<Beacon> loadRegion(String regionId);

    Set<Beacon> getAllRegions();

    void setRegionFlag(String regionId, boolean monitored);

    void setEnabled(boolean isTracking);
}

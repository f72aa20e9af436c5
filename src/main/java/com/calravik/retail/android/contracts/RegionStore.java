/*
 * Contract for storing message regions: saving a list, looking one up by id, flagging, removing,
 * and listing either all regions or only the active ones.
 */
package com.calravik.retail.android.contracts;

import android.location.Location;

import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.util.Option;

import java.util.List;
import java.util.Set;

/**
 * A store for {@link Message}s and their flags.
 */
public interface RegionStore {
    void saveRegions(List<Message> regions);

    Option<Message> getRegion(String regionId);

    /**
     * Takes a device location and gives back a distance as an Option, which a caller must be ready
     * to find empty.
     */
    Option<Double> getRegionDistance(Location location);

    void setRegionFlag(String regionId, boolean monitored);

    void setEnabled(boolean isTracking);

    Set<Message> getRegions(boolean activeOnly);

    void removeRegion(String regionId);
}

/*
 * Detects changes in device and location-services state between runs by comparing values in the
 * Preferences store with current ones, and records events in the BeaconStore when they differ.
 * Each run reads the stored values, then the current ones from DeviceInfo and the SDK version, and
 * on any difference records a phone_state event with the new values before writing them back, so a
 * later run with unchanged state records nothing. The public key check compares the stored key
 * with a per-instance baseline rather than with a current value. The location block is independent
 * of the phone_state block and runs on every call.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.contracts.BeaconStore;
import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.DeviceInfo;
import com.calravik.retail.android.contracts.Identifiable;
import com.calravik.retail.android.contracts.LocationUpdater;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.util.Option;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a "phone_state" event when app, platform, hardware, SDK version or public key differ from
 * the stored values, and a "location_services_state" event when tracking flips.
 */
public final class DeviceStateReporter implements StateTask {
    private final BeaconStore eventSink;
    private final LocationUpdater locationSource;
    
    private final Preferences stateStore;
    private final Identifiable idGenerator;
    private final Clock clock;
    
    private final DeviceInfo appInfo;
    
    private final String sdkVersion;
    
    /**
     * The only non-final field, and the only state run keeps outside the store.
     */
    private Option<String> lastPublicKey;
    
    
    public DeviceStateReporter(BeaconStore eventSink, LocationUpdater locationSource, DeviceInfo appInfo, Preferences stateStore, Identifiable idGenerator, Clock clock, String sdkVersion) {
        this.eventSink = eventSink;
        this.locationSource = locationSource;
        
        this.appInfo = appInfo;
        
        this.stateStore = stateStore;
        this.idGenerator = idGenerator;
        this.clock = clock;
        this.sdkVersion = sdkVersion;
        
        // Baseline for publicKeyChanged, compared against the stored key on each run and replaced
        // after a report.
        this.lastPublicKey = stateStore.getPublicKey();
    }

    
    @Override
    public final void run() {
        // let's retrieve all stored previous states first.
        final Option<String> oldAppName = stateStore.getAppName();
        final Option<String> oldAppVersion = stateStore.getAppVersion();
        final Option<String> oldPlatform = stateStore.getPlatform();
        final Option<String> oldPlatformVersion = stateStore.getPlatformVersion();
        final Option<String> oldHardwareManufacturer = stateStore.getHardwareManufacturer();
        final Option<String> oldHardwareModel = stateStore.getHardwareModel();
        // The SDK version is stored under the plot version key, which setPlotVersion at the end of
        // the report writes back.
        final Option<String> oldSdkVersion = stateStore.getPlotVersion();
        final Option<String> oldPublicKey = stateStore.getPublicKey();
        
        final String newAppName = appInfo.getAppName();
        final String newAppVersion = appInfo.getAppVersion();
        final String newPlatform = appInfo.getOsName();
        final String newPlatformVersion = appInfo.getOsVersion();
        final String newHardwareManufacturer = appInfo.getManufacturer();
        final String newHardwareModel = appInfo.getModel();
        
        // Any missing stored field counts as a change, so a run with nothing stored reports; the
        // isEmpty checks come first so get is only reached once all six are present.
        final boolean isDifferent = oldAppName.isEmpty() || oldAppVersion.isEmpty() || oldPlatform.isEmpty() ||
                oldPlatformVersion.isEmpty() || oldHardwareManufacturer.isEmpty() || oldHardwareModel.isEmpty() ||
                !oldAppName.get().equals(newAppName) || !oldAppVersion.get().equals(newAppVersion) || 
                !oldPlatform.get().equals(newPlatform) || !oldPlatformVersion.get().equals(newPlatformVersion) || 
                !oldHardwareManufacturer.get().equals(newHardwareManufacturer) || !oldHardwareModel.get().equals(newHardwareModel);

        final boolean sdkVersionChanged = oldSdkVersion.isEmpty() || !oldSdkVersion.get().equals(sdkVersion);

        // This instance never writes the key, so a difference means the stored key was changed
        // elsewhere since construction or since the last report here.
        final boolean publicKeyChanged = !lastPublicKey.equals(oldPublicKey);

        if (isDifferent || sdkVersionChanged || publicKeyChanged) {
            // Taken before reporting so this instance does not report the same key difference
            // again.
            lastPublicKey = oldPublicKey;

            final Map<String, String> values = new HashMap<String, String>(6);
            values.put("app_name", newAppName);
            values.put("app_version", newAppVersion);
            values.put("platform", newPlatform);
            values.put("platform_version", newPlatformVersion);
            // The SDK version goes out under plot_version, the same name it is stored under.
            values.put("plot_version", sdkVersion);
            values.put("hardware_manufacturer", newHardwareManufacturer);
            values.put("hardware_model", newHardwareModel);

            // Recorded before the store is written, so if this call throws, the old values stay
            // and the next run reports again.
            eventSink.addEventWithData(idGenerator.getIdentifier(), "phone_state", clock.currentDate(), values);
            
            // we write out those values to the stateStore, so the next run is able to know if anything changed.
            stateStore.setAppName(newAppName);
            stateStore.setAppVersion(newAppVersion);
            stateStore.setPlatform(newPlatform);
            stateStore.setPlatformVersion(newPlatformVersion);
            stateStore.setHardwareManufacturer(newHardwareManufacturer);
            stateStore.setHardwareModel(newHardwareModel);
            // The public key is not written back; only the baseline in lastPublicKey moves.
            stateStore.setPlotVersion(sdkVersion);
        }

        final Option<Boolean> oldLocationServicesState = stateStore.getLocationServicesEnabled();
        final boolean isTracking = locationSource.isTracking();
        
        // An empty stored flag counts as a change, and the event then reports previous as unknown.
        if (oldLocationServicesState.isEmpty() || oldLocationServicesState.get() != isTracking) {
            final Map<String, String> values = new HashMap<String, String>(2);
            values.put("current", isTracking ? "enabled" : "disabled");
            // Example: stored true and isTracking false gives current disabled, previous enabled.
            values.put("previous", oldLocationServicesState.isEmpty() ? "unknown" : oldLocationServicesState.get() ? "enabled" : "disabled");

            eventSink.addEventWithData(idGenerator.getIdentifier(), "location_services_state", clock.currentDate(), values);
            
            // Written after the event so the next run compares against this state and stays silent
            // until it flips.
            stateStore.setLocationServicesEnabled(isTracking);
        }
    }
}

/*
 * Persistent settings store with a setter and a getter for each value: device id, public key,
 * timestamps, app and platform details, cooldown period and its override, beacon settings and the
 * parameters of the notifications location. Each getter returns an Option, so a value that has not
 * been stored can be told apart from a stored one.
 */
package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.util.Option;

public interface Preferences {

	void setDeviceId(String deviceId);

	Option<String> getDeviceId();

	/**
	 * Only some keys have a clear method: the device id, the timestamps and the notifications
	 * location values; the others can only be overwritten.
	 */
	void clearDeviceId();

	void setPublicKey(String publicKey);

	Option<String> getPublicKey();

	/**
	 * Timestamps are stored as plain longs and come back as an Option of Long.
	 */
	void setNotificationsTimestamp(long timestamp);

	void clearNotificationsTimestamp();

	Option<Long> getNotificationsTimestamp();

	void setLocationTimestamp(long timestamp);

	void clearLocationTimestamp();

	Option<Long> getLocationTimestamp();

	void setLocationServicesEnabled(boolean enabled);

	Option<Boolean> getLocationServicesEnabled();

	void setAppName(String appName);

	Option<String> getAppName();

	void setAppVersion(String appVersion);

	Option<String> getAppVersion();

	void setPlatform(String platform);

	Option<String> getPlatform();

	void setPlatformVersion(String platformVersion);

	Option<String> getPlatformVersion();

	void setHardwareManufacturer(String hardwareManufacturer);

	Option<String> getHardwareManufacturer();

	void setHardwareModel(String hardwareModel);

	Option<String> getHardwareModel();

	void setPlotVersion(String plotVersion);

	Option<String> getPlotVersion();

	void setCooldownPeriod(int cooldownPeriod);

	Option<Integer> getCooldownPeriod();

	/**
	 * Unlike setCooldownPeriod, this setter takes an Option, so a caller can pass an empty one as
	 * well as a number.
	 */
	void setCooldownPeriodOverride(Option<Integer> cooldownPeriod);

	Option<Integer> getCooldownPeriodOverride();

	void setLastMatchTimestamp(long timestamp);

	Option<Long> getLastMatchTimestamp();

	void clearLastMatchTimestamp();

	void setServiceEnabled(boolean enabled);

	Option<Boolean> getServiceEnabled();

	/**
	 * The beacon notification version and the beacon UUID are also set through an Option, so
	 * either can be passed as empty.
	 */
	void setBeaconNotificationVersion(Option<Long> version);

	Option<Long> getBeaconNotificationVersion();

	void setBeaconUuid(Option<String> uuid);

	Option<String> getBeaconUuid();

	/**
	 * Stores the model type Location2, not an Android Location.
	 */
	void setNotificationsLocation(Location2 location);

	Option<Location2> getNotificationsLocation();

	void clearNotificationsLocation();

	void setNotificationsDistanceTrigger(int distanceTrigger);

	Option<Integer> getNotificationsDistanceTrigger();

	void clearNotificationsDistanceTrigger();

	void setNotificationsMinimumUpdateInterval(int minimumUpdateInterval);

	Option<Integer> getNotificationsMinimumUpdateInterval();

	void clearNotificationsMinimumUpdateInterval();
}

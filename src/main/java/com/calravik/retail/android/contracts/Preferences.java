package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.util.Option;

/**
 * Persistent SDK settings. Most getters return Option, so callers must handle an unset value
 * themselves rather than rely on a default such as zero or false.
 */
public interface Preferences {

	void setAppId(String appId);

	Option<String> getAppId();

	void setThrottleSeconds(int throttleSeconds);

	Option<Integer> getThrottleSeconds();

	void setTrackingEnabled(boolean trackingEnabled);

	void setDebugEnabled(boolean debugEnabled);

	Option<String> getUserId();

	void setUserId(String userId);

	Option<String> getDeviceId();

	/**
	 * Takes an Option, so an absent device id can be stored as well as a present one.
	 */
	void setDeviceId(Option<String> deviceId);

	void setInstallId(String installId);

	Option<String> getInstallId();

	void setPushToken(String pushToken);

	Option<String> getPushToken();

	void setSessionId(String sessionId);

	Option<String> getSessionId();

	void setSessionStart(long timestamp);

	void clearSession();

	void setRegionsVersion(String version);

	Option<String> getRegionsVersion();

	void setConfigUrl(String url);

	Option<String> getConfigUrl();

	void setBeaconSyncKey(String key);

	Option<Long> getLastBeaconSync();

	Option<Long> getLastReportTime();

	Option<Long> getLastRegionUpdate();

	Option<Boolean> isNotificationsEnabled();

	Option<Boolean> isFirstRun();

	Option<Long> getFirstLaunchTime();

	Option<String> getPayload();

	void setRetryCount(int retryCount);

	Option<Integer> getRetryLimit();

	void setBatchSize(Option<Integer> batchSize);

	Option<Integer> getBatchCount();

	void setAppVersionCode(int versionCode);

	void setLastSyncTime(long time);

	/**
	 * Also takes an Option, so the last upload time can be set to absent.
	 */
	void setLastUploadTime(Option<Long> time);

	void setUploadInterval(long uploadInterval);

	void setLocale(String locale);

	Option<String> getLocale();

	void resetBeacons();

	void resetRegions();

	void clearCache();

	void resetAll();

	Option<Location2> getLastKnownLocation();

	void setLastLocation(Location2 location);

    Option<Integer> getAccuracyLevel();
}

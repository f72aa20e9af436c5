/*
 * Holds one set of configuration values in final public fields; the constructor assigns each
 * argument directly, so lists and Options are shared with the caller, not copied.
 */
package com.calravik.retail.android.core.model.config;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.util.Option;

import java.util.List;

/**
 * Configuration values. Every field except notifications is an Option, so a missing value is an
 * empty Option rather than null.
 */
public final class ConfigSnapshot {

	/**
	 * Not wrapped in an Option; the constructor does no check, so a null list stays null.
	 */
	public final List<Message> notifications;

	public final Option<Integer> cooldownOverride;

	public final Option<List<Beacon>> beacons;

	public final Option<Long> beaconNotificationVersion;

	public final Option<String> beaconUuid;

	public final Option<Integer> notificationSearchDistance;

	public ConfigSnapshot(List<Message> notifications, Option<Integer> cooldownOverride,
		Option<List<Beacon>> beacons, Option<Long> beaconNotificationVersion,
		Option<String> beaconUuid, Option<Integer> notificationSearchDistance) {

		this.notifications = notifications;
		this.cooldownOverride = cooldownOverride;
		this.beacons = beacons;
		this.beaconNotificationVersion = beaconNotificationVersion;

		this.beaconUuid = beaconUuid;
		this.notificationSearchDistance = notificationSearchDistance;
	}
}

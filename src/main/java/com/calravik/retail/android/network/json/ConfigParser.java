/*
 * Builds a ConfigSnapshot from the result object of a config response. The notifications array is
 * required and goes through the notification mapper. The override, beacon list, version, uuid and
 * search distance are each wrapped as an Option that is empty when the key is absent. This class
 * backs ResponseParser.configParser and hands each beacons entry to ResponseParser.beaconParser.
 */
package com.calravik.retail.android.network.json;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.core.model.config.ConfigSnapshot;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ final class ConfigParser implements JsonMapper {

    @Override
    public Object parse(final JSONObject json) throws JSONException {
        // getJSONArray throws JSONException when notifications is missing or not an array, so a
        // config without it fails entirely.
        List<Message> notifications = ResponseParser.parseList(json.getJSONArray("notifications"), ResponseParser.notificationParser);

        Option<Integer> cooldownOverride;
        // Checking isNull as well as has makes an explicit JSON null give an empty Option instead
        // of a type error from getInt; the same pattern is used for the version, uuid and distance
        // below.
        if (json.has("cooldownOverride") && !json.isNull("cooldownOverride")) {
            cooldownOverride = new SomeOption<>(json.getInt("cooldownOverride"));
        } else {
            cooldownOverride = NoneOption.getInstance();
        }

        Option<List<Beacon>> beacons;
        // Only presence is checked here, so an empty array gives a present but empty list,
        // distinct from an absent key.
        if (json.has("beacons")) {
            final List<Beacon> beaconList = ResponseParser.parseList(json.getJSONArray("beacons"), ResponseParser.beaconParser);
            beacons = new SomeOption<>(beaconList);
        } else {
            beacons = NoneOption.getInstance();
        }

        Option<Long> beaconNotificationVersion;
        if (json.has("beaconNotificationVersion") && !json.isNull("beaconNotificationVersion")) {
            beaconNotificationVersion = new SomeOption<>(json.getLong("beaconNotificationVersion"));
        } else {
            beaconNotificationVersion = NoneOption.getInstance();
        }

        Option<String> beaconUuid;
        if (json.has("beaconUuid") && !json.isNull("beaconUuid")) {
            beaconUuid = new SomeOption<>(json.getString("beaconUuid"));
        } else {
            beaconUuid = NoneOption.getInstance();
        }

        Option<Integer> notificationSearchDistance;
        if (json.has("notificationSearchDistance") && !json.isNull("notificationSearchDistance")) {
            notificationSearchDistance = new SomeOption<>(json.getInt("notificationSearchDistance"));
        } else {
            notificationSearchDistance = NoneOption.getInstance();
        }


        return new ConfigSnapshot(
            notifications, cooldownOverride, beacons,
            beaconNotificationVersion, beaconUuid,
            notificationSearchDistance
        );
    }
}

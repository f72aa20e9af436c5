/*
 * Turns one beacon JSON object into a Beacon. It reads the required identity, message and trigger
 * fields, plus an optional minor id, timespans and cooldown groups. Nested timespans and cooldown
 * groups go to ResponseParser helpers, and the parser is reached through
 * ResponseParser.beaconParser, for example when ConfigParser reads the beacons array.
 */
package com.calravik.retail.android.network.json;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Timespan;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*package*/ final class BeaconParser implements JsonMapper {

    /**
     * A missing required key such as id, majorId, message, data, matchRange or trigger makes the
     * JSONObject getter throw JSONException, which the caller wraps.
     */
    private static Beacon parseBeacon(final JSONObject json) throws JSONException {
        final String id = json.getString("id");
        final int majorId = json.getInt("majorId");
        Option<Integer> minorId;
        // Any failure reading minorId, whether it is absent or not convertible to an int, leaves
        // it empty rather than failing the whole beacon.
        try {
            minorId = new SomeOption<>(json.getInt("minorId"));
        } catch (JSONException exception) {
            minorId = NoneOption.getInstance();
        }
        final String text = json.getString("message");
        final String data = json.getString("data");
        final int matchRange = json.getInt("matchRange");
        // trigger is read twice: "exit" sets triggerOnExit, "dwelling" also requires
        // dwellingMinutes, and any other value leaves false and 0.
        final boolean triggerOnExit = "exit".equals(json.getString("trigger"));
        int dwellingMinutes = 0;
        if ("dwelling".equals(json.getString("trigger"))) {
            dwellingMinutes = json.getInt("dwellingMinutes");
        }

        final List<Timespan> timespans = new ArrayList<>();
        // optJSONArray returns null when timespans is missing, which leaves the list empty.
        final JSONArray timespansJson = json.optJSONArray("timespans");
        if (timespansJson != null) {
            for (int j = 0; j < timespansJson.length(); j++) {
                timespans.add(ResponseParser.parseTimespan(timespansJson.getJSONObject(j)));
            }
        }

        final List<CooldownGroup> cooldownGroups = new ArrayList<>();
        // A group keyed by the beacon's own id is added first, so the cooldown list here is never
        // empty; 5 * 365 * 24 * 60 * 60 evaluates to 157,680,000 seconds, well within int range.
        cooldownGroups.add(new CooldownGroup("beacon_" + id, 5 * 365 * 24 * 60 * 60)); // 5 years
        final JSONArray cooldownGroupsJson = json.optJSONArray("cooldownGroups");
        if (cooldownGroupsJson != null) {
            for (int i = 0; i < cooldownGroupsJson.length(); i++) {
                cooldownGroups.add(ResponseParser.parseCooldownGroup(cooldownGroupsJson.getJSONObject(i)));
            }
        }

        return new Beacon(
            id, majorId, minorId, text,
            timespans, data, matchRange, triggerOnExit, dwellingMinutes,
            cooldownGroups
        );
    }

    @Override
    public Object parse(final JSONObject json) throws JSONException {
        return parseBeacon(json);
    }
}

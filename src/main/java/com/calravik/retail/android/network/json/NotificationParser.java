/*
 * Builds a Message from one notification JSON object. Trigger, timespan and cooldown handling
 * match the beacon parser, but a location is required and no default cooldown group is added.
 * ResponseParser.notificationParser uses it for each entry of the config's notifications array.
 */
package com.calravik.retail.android.network.json;

import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Timespan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*package*/ final class NotificationParser implements JsonMapper {
    @Override
    public Object parse(final JSONObject json) throws JSONException {
        final String id = json.getString("id");
        // location must be an object with latitude and longitude, otherwise JSONException is
        // thrown.
        final Location2 location = ResponseParser.parseLocation(json.getJSONObject("location"));
        final String text = json.getString("message");
        final String data = json.getString("data");
        final int matchRange = json.getInt("matchRange");
        final boolean triggerOnExit = "exit".equals(json.getString("trigger"));
        int dwellingMinutes = 0;
        // Only a "dwelling" trigger reads dwellingMinutes, which is then required; other triggers
        // keep 0.
        if ("dwelling".equals(json.getString("trigger"))) {
            dwellingMinutes = json.getInt("dwellingMinutes");
        }

        final List<Timespan> timespans = new ArrayList<>();
        JSONArray timespansJson = json.optJSONArray("timespans");
        if (timespansJson != null) {
            for (int j = 0; j < timespansJson.length(); j++) {
                timespans.add(ResponseParser.parseTimespan(timespansJson.getJSONObject(j)));
            }
        }

        // An absent cooldownGroups key leaves this list empty, unlike beacons, which always get a
        // per-beacon group.
        final List<CooldownGroup> cooldownGroups = new ArrayList<>();
        final JSONArray cooldownGroupsJson = json.optJSONArray("cooldownGroups");
        if (cooldownGroupsJson != null) {
            for (int i = 0; i < cooldownGroupsJson.length(); i++) {
                cooldownGroups.add(ResponseParser.parseCooldownGroup(cooldownGroupsJson.getJSONObject(i)));
            }
        }

        return new Message(id, location, text, timespans, data, matchRange, triggerOnExit, dwellingMinutes, cooldownGroups);
    }
}

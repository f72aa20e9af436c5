/*
 * Entry point for server responses. parseStatus reads the common success, errorMessage and
 * errorCode envelope, and parseResponse also maps an optional result object through a JsonMapper.
 * The package-level helpers parse locations, lists, timespans, dates and cooldown groups for the
 * individual mappers. Checked JSONException and ParseException are converted to
 * ResponseParseException, so callers handle a single unchecked failure type.
 */
package com.calravik.retail.android.network.json;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Timespan;
import com.calravik.retail.android.core.model.config.ConfigSnapshot;
import com.calravik.retail.android.core.model.config.TypedValueKey;
import com.calravik.retail.android.core.model.config.ValueKey;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.Options;
import com.calravik.retail.android.util.SomeOption;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    /**
     * Shared mapper instances; the raw mapper classes are assigned to these typed fields.
     */
    public static final JsonMapper<ConfigSnapshot> configParser = new ConfigParser();
    public static final JsonMapper<Message> notificationParser = new NotificationParser();
    public static final JsonMapper<Beacon> beaconParser = new BeaconParser();

    public static ValueKey parseStatus(final String response) {
        try {
            final JSONObject responseJson = new JSONObject(response);

            final boolean success = responseJson.getBoolean("success");
            // optString with a null fallback returns null for a missing key, and that null is what
            // Options.of receives.
            final Option<String> errorMessage = Options.of(responseJson.optString("errorMessage", null));
            final Option<String> errorCode = Options.of(responseJson.optString("errorCode", null));

            return new ValueKey(success, errorMessage, errorCode);
        } catch (JSONException jsonException) {
            throw new ResponseParseException(jsonException);
        }
    }

    public static <T, U extends T> TypedValueKey<T> parseResponse(final String response,
                                                                  final JsonMapper<U> mapper) {
        try {
            final JSONObject responseJson = new JSONObject(response);

            final boolean success = responseJson.getBoolean("success");
            final Option<String> errorMessage = Options.of(responseJson.optString("errorMessage", null));
            final Option<String> errorCode = Options.of(responseJson.optString("errorCode", null));
            Option<T> result;

            // A response without result gives an empty Option; a result that is present but not an
            // object makes getJSONObject throw.
            if (responseJson.has("result")) {
                result = new SomeOption<T>(mapper.parse(responseJson.getJSONObject("result")));
            } else {
                result = NoneOption.getInstance();
            }

            return new TypedValueKey<>(success, result, errorMessage, errorCode);
        } catch (JSONException jsonException) {
            throw new ResponseParseException(jsonException);
        }
    }

    static Location2 parseLocation(final JSONObject json) throws JSONException {
        final double latitude = json.getDouble("latitude");
        final double longitude = json.getDouble("longitude");
        return new Location2(latitude, longitude);
    }

    /**
     * Items are mapped in array order; an element that is not an object throws JSONException, and
     * the partly built list is discarded.
     */
    static <T> List<T> parseList(final JSONArray array, final JsonMapper<T> mapper) throws JSONException {
        final List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(mapper.parse(array.getJSONObject(i)));
        }
        return list;
    }

    static Timespan parseTimespan(final JSONObject json) {
        // Each bound is optional: a missing start or end becomes null before being wrapped, so a
        // timespan may be open at either end.
        final String sStart = json.optString("start", null);
        final Date start = sStart != null ? parseDate(sStart) : null;
        final String sEnd = json.optString("end", null);
        final Date end = sEnd != null ? parseDate(sEnd) : null;
        return new Timespan(Options.of(start), Options.of(end));
    }

    /**
     * A new SimpleDateFormat is created on each call; strings ending in Z are parsed with a
     * literal Z in UTC, and others with a numeric offset such as +0100 after the seconds.
     */
    static Date parseDate(final String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        // For example, a value ending in T10:00:00Z is read as 10:00 UTC, while one ending in
        // T10:00:00+0200 is read as 08:00 UTC.
        if (dateString.endsWith("Z")) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        try {
            return dateFormat.parse(dateString);
        } catch (ParseException parseException) {
            // Date failures surface as ResponseParseException, not JSONException, so they pass
            // through callers that declare only JSONException.
            throw new ResponseParseException(parseException);
        }
    }

    static CooldownGroup parseCooldownGroup(final JSONObject json) throws JSONException {
        final String group = json.getString("group");
        // seconds must be an int and is passed to CooldownGroup as the group's duration.
        final int seconds = json.getInt("seconds");
        return new CooldownGroup(group, seconds);
    }
}

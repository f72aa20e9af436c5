/*
 * Serializes outgoing reports to JSON strings: a full device report with location, events, an
 * optional beacon notification version and capabilities, and an events-only report. Both reports
 * share encodeEvents, which turns each ServerMessage into an object and its extra map into a
 * nested object. A JSONException while building is rethrown as the unchecked
 * ResponseParseException, so callers face no checked exception.
 */
package com.calravik.retail.android.network.json;

import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.core.model.response.ResponseGroup;
import com.calravik.retail.android.core.model.response.SdkResponse;
import com.calravik.retail.android.core.model.response.ServerMessage;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEncoder {

    public static String encodeDeviceReport(final SdkResponse sdkResponse) {
        final JSONObject reportJson = new JSONObject();

        try {
            reportJson.put("deviceId", sdkResponse.deviceId);

            final Location2 location = sdkResponse.location;

            final JSONObject locationJson = new JSONObject();
            // Latitude and longitude are nested under a location object rather than placed at the
            // top level.
            locationJson.put("latitude", location.getLatitude());
            locationJson.put("longitude", location.getLongitude());
            reportJson.put("location", locationJson);

            reportJson.put("events", encodeEvents(sdkResponse.events));

            // The key is written only when the Option holds a value, so the server sees it omitted
            // rather than null.
            if (!sdkResponse.beaconNotificationVersion.isEmpty()) {
                reportJson.put("beaconNotificationVersion", sdkResponse.beaconNotificationVersion.get());
            }

            // The capabilities collection becomes a JSON array with one element per entry.
            reportJson.put("capabilities", new JSONArray(sdkResponse.capabilities));

        } catch (JSONException exception) {
            throw new ResponseParseException(exception);
        }

        return reportJson.toString();
    }

    /**
     * Reports events only.
     */
    public static String encodeEventReport(final ResponseGroup eventReport) {
        final JSONObject reportJson = new JSONObject();

        try {
            reportJson.put("deviceId", eventReport.deviceId);
            reportJson.put("events", encodeEvents(eventReport.events));
        } catch (JSONException exception) {
            throw new ResponseParseException(exception);
        }

        return reportJson.toString();
    }

    private static JSONArray encodeEvents(final Collection<ServerMessage> events) throws JSONException {
        final JSONArray eventsJson = new JSONArray();

        // Events keep the iteration order of the given collection.
        for (final ServerMessage serverMessage : events) {
            final JSONObject eventJson = new JSONObject();
            eventJson.put("localId", serverMessage.localId);
            eventJson.put("eventType", serverMessage.eventType);
            eventJson.put("secondsAgo", serverMessage.secondsAgo);
            eventJson.put("extra", encodeExtras(serverMessage.extra));
            eventsJson.put(eventJson);
        }

        return eventsJson;
    }

    private static JSONObject encodeExtras(final Map<String, String> attributes) throws JSONException {
        final JSONObject extraJson = new JSONObject();

        // org.json's put removes the key when the value is null, so entries with null values are
        // dropped from extra.
        for (final Map.Entry<String, String> entry : attributes.entrySet()) {
            extraJson.put(entry.getKey(), entry.getValue());
        }
        return extraJson;
    }

}

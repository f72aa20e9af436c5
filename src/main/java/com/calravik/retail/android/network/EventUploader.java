/*
 * Builds and sends the PUT requests that upload recorded events, either alone or together with a
 * request for notification configuration. Each call turns the events into ServerMessage records,
 * whose age in seconds is measured against the injected clock. It wraps them with the device id,
 * encodes them as JSON and gives an HttpRequest with Basic credentials to the RequestSender. A
 * callback then reports the outcome to the listener. An empty key skips the network and reports at
 * once, while a malformed base URL is reported through the listener's failure method instead of
 * being thrown.
 */
package com.calravik.retail.android.network;

import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.StringSource;
import com.calravik.retail.android.contracts.SyncCallback;
import com.calravik.retail.android.contracts.UploadCallback;
import com.calravik.retail.android.contracts.UploadScheduler;
import com.calravik.retail.android.model.Event;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.core.model.response.ResponseGroup;
import com.calravik.retail.android.core.model.response.SdkResponse;
import com.calravik.retail.android.core.model.response.ServerMessage;
import com.calravik.retail.android.network.json.JsonEncoder;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventUploader implements UploadScheduler
{
    private final RequestSender             sender;
    private final Clock                     clock;
    private final StringSource              deviceId;
    private final String                    baseUrl;
    /**
     * Always the empty map, so requests carry only the headers that HttpConnector adds itself.
     */
    private final Map<String, String>       headers;

    public EventUploader(final RequestSender sender,
                         final Clock clock,
                         final StringSource deviceId,
                         final String baseUrl)
    {
        this.sender = sender;
        this.clock = clock;
        this.deviceId = deviceId;
        this.baseUrl = baseUrl;
        headers = Collections.emptyMap();
    }

    /**
     * The key becomes the password with an empty user name, so key abc is encoded as the text :abc
     * in the Basic header.
     */
    private static Credentials createCredentials(final String key)
    {
        return new Credentials("", key);
    }

    private List<ServerMessage> toEventDtos(final Set<Event> events)
    {

        final List<ServerMessage> result = new ArrayList<ServerMessage>(events.size());
        final long currentMillis = clock.currentDate().getTime();
        for (final Event event : events)
        {
            // Age in whole seconds, truncated toward zero, so an event 1500 ms old gives 1. An
            // event time later than the clock gives a negative age, and ages beyond about 68 years
            // overflow the int cast.
            final int eventAge = (int) ((currentMillis - event.time.getTime()) / 1000);
            result.add(new ServerMessage(event.id, event.type, eventAge, event.extra));
        }

        return result;
    }

    @Override
    public final void uploadEvents(final Set<Event> events,
                                   final SyncCallback listener,
                                   final Option<String> key)
    {
        // With no key nothing is sent and onEventsStored is called at once with the same set, the
        // same call a successful upload ends in.
        if (key.isEmpty())
        {
            listener.onEventsStored(events);
            return;
        }

        try
        {
            // The path is appended to baseUrl as plain text, so a baseUrl ending in a slash
            // produces a double slash.
            final URI uri = new URI(baseUrl + "/storeEvents");
            final List<ServerMessage> storedEvents = toEventDtos(events);
            final ResponseGroup eventGroup = new ResponseGroup(deviceId.getValue(),
                storedEvents);

            final String body = JsonEncoder.encodeEventReport(eventGroup);

            final HttpRequest request = new HttpRequest(uri, HttpMethod.PUT,
                new SomeOption<Credentials>(createCredentials(key.get())), headers,
                new SomeOption<String>(body));
            final EventUploadCallback callback = new EventUploadCallback(this, listener, events);
            // The outcome reaches the listener only through the callback, never through this
            // method's return.
            sender.send(request, callback);
        }
        catch (URISyntaxException e)
        {
            listener.onLoadFailed(e);
        }
    }

    @Override
    public final void uploadEventsAndLoadNotifications(final Set<Event> events,
                                                       final Location2 location,
                                                       final Option<Long> beaconNotificationVersion,
                                                       final UploadCallback listener,
                                                       final Option<String> key,
                                                       final boolean beaconsSupported)
    {
        // Without a key the listener gets the events back with an empty notification list, five
        // empty options in place of the configuration values, and the empty key itself.
        if (key.isEmpty())
        {
            listener.onNotificationsLoaded(events, new ArrayList(), NoneOption.getInstance(),
                NoneOption.getInstance(), NoneOption.getInstance(), NoneOption.getInstance(),
                NoneOption.getInstance(), key);
            return;
        }

        try
        {
            final URI uri = new URI(baseUrl + "/storeEventsAndLoadNotifications");
            final List<ServerMessage> storedEvents = toEventDtos(events);
            final List<String> keys;

            // The capabilities sent are the base list, plus beacon only when beaconsSupported is
            // true.
            if (beaconsSupported)
            {
                // The shared capability list is copied before "beacon" is added, so
                // SdkResponse.baseCapabilities itself is not changed.
                keys = new ArrayList<String>(SdkResponse.baseCapabilities);
                keys.add("beacon");
            }
            else
            {
                keys = SdkResponse.baseCapabilities;
            }

            // The location and the last known beacon notification version travel in the same JSON
            // body as the events.
            final SdkResponse response = new SdkResponse(deviceId.getValue(), storedEvents,
                location, beaconNotificationVersion, keys);

            final String body = JsonEncoder.encodeDeviceReport(response);
            final HttpRequest request = new HttpRequest(uri, HttpMethod.PUT,
                new SomeOption<Credentials>(createCredentials(key.get())), headers,
                new SomeOption<String>(body));
            // The key is passed on as publicKey and handed back to the listener on
            // success.
            final NotificationUploadCallback callback = new NotificationUploadCallback(this, listener, events,
                key);

            sender.send(request, callback);
        }
        catch (URISyntaxException e)
        {
            // A malformed URI is reported through onSendFailed, the same method the callback uses
            // for network and API failures.
            listener.onSendFailed(e);
        }
    }
}

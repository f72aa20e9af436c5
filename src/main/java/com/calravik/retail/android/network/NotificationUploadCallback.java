/*
 * Turns the answer to a combined event upload and notification load into an UploadCallback call. A
 * body parsed with configParser into a successful ConfigSnapshot is unpacked field by field into
 * onNotificationsLoaded, together with the original events and publicKey. A failed status, an
 * unparseable body or a transport failure ends in onSendFailed.
 */
package com.calravik.retail.android.network;

import com.calravik.retail.android.contracts.UploadCallback;
import com.calravik.retail.android.core.model.config.ConfigSnapshot;
import com.calravik.retail.android.core.model.config.TypedValueKey;
import com.calravik.retail.android.core.model.config.ValueKey;
import com.calravik.retail.android.network.json.ResponseParseException;
import com.calravik.retail.android.network.json.ResponseParser;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

import java.util.Set;

final class NotificationUploadCallback implements ResponseCallback
{
    final EventUploader        uploader;
    final UploadCallback listener;
    final Set events;
    final Option<String> publicKey;

    NotificationUploadCallback(final EventUploader uploader,
                               final UploadCallback listener,
                               final Set events,
                               final Option<String> publicKey)
    {
        this.uploader = uploader;
        this.listener = listener;
        this.events = events;
        this.publicKey = publicKey;
    }

    @Override
    public final void onResponse(final HttpResponse response)
    {
        try
        {
            final TypedValueKey<ConfigSnapshot> result = ResponseParser
                .parseResponse(response.body, ResponseParser.configParser);

            if (result.success)
            {
                final ConfigSnapshot configSnapshot = result.value.get();
                listener.onNotificationsLoaded(events, configSnapshot.notifications,
                    configSnapshot.cooldownOverride, configSnapshot.beacons,
                    configSnapshot.beaconNotificationVersion, configSnapshot.beaconUuid,
                    configSnapshot.notificationSearchDistance, publicKey);
            }
            else
            {
                // Throwing here sends API errors into the same catch as parse failures, so the
                // listener receives each one as an exception.
                throw new ApiException(result.errorMessage, result.errorCode);
            }
        }
        catch (final Exception e)
        {
            listener.onSendFailed(e);
        }
    }

    @Override
    public final void onError(final Option<HttpResponse> response, final Option<Exception> error)
    {
        try
        {
            if (!response.isEmpty())
            {
                // The inner catch handles a body that is not a status document: the raw body
                // becomes the message and the status code the error code. A 502 with body Bad
                // Gateway gives Bad Gateway<502>.
                try
                {
                    final ValueKey result = ResponseParser.parseStatus(response.get().body);
                    throw new ApiException(result.errorMessage, result.errorCode);
                }
                catch(ResponseParseException parseException)
                {
                    throw new ApiException(new SomeOption<String>(response.get().body),
                            new SomeOption<String>(Integer.toString(response.get().statusCode)));
                }
            }
            // With no response, the transport exception is rethrown so the outer catch passes it
            // to onSendFailed.
            throw error.get();
        }
        catch (final Exception e)
        {
            listener.onSendFailed(e);
        }
    }
}

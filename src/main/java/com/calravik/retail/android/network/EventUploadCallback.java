/*
 * Turns the server's answer to an event upload into a SyncCallback call. A response body whose
 * parsed status reports success yields onEventsStored with the same event set. A failed status, a
 * parse error or a transport failure ends in onLoadFailed.
 */
package com.calravik.retail.android.network;

import com.calravik.retail.android.contracts.SyncCallback;
import com.calravik.retail.android.core.model.config.ValueKey;
import com.calravik.retail.android.network.json.ResponseParser;
import com.calravik.retail.android.util.Option;

import java.util.Set;

final class EventUploadCallback implements ResponseCallback
{
    final EventUploader uploader;
    final SyncCallback  listener;
    final Set           events;

    EventUploadCallback(final EventUploader uploader, final SyncCallback listener, final Set events)
    {
        this.uploader = uploader;
        this.listener = listener;
        this.events = events;
    }

    @Override
    public final void onResponse(final HttpResponse response)
    {
        try
        {
            final ValueKey result = ResponseParser.parseStatus(response.body);

            if (result.success)
            {
                listener.onEventsStored(events);
            }
            else
            {
                // The failed status is thrown only to reach the catch below, so API errors and
                // parse errors take the same onLoadFailed path.
                throw new ApiException(result.errorMessage, result.errorCode);
            }
        }
        catch (final Exception e)
        {
            listener.onLoadFailed(e);
        }
    }

    @Override
    public final void onError(final Option<HttpResponse> response, final Option<Exception> error)
    {
        try
        {
            if (!response.isEmpty())
            {
                // An error response is parsed for its message and code, and a body that cannot be
                // parsed fails inside the same try and is passed on as well.
                ValueKey vk = ResponseParser.parseStatus(response.get().body);
                throw new ApiException(vk.errorMessage, vk.errorCode);
            }
            // With no response, the transport exception is rethrown so that it also reaches
            // onLoadFailed.
            throw error.get();
        }
        catch (final Exception e)
        {
            listener.onLoadFailed(e);
        }
    }
}

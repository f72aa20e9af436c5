/*
 * Receives a request's outcome: onResponse for a success, and otherwise onError with an optional
 * response and an optional exception.
 */
package com.calravik.retail.android.network;

import com.calravik.retail.android.util.Option;

public interface ResponseCallback
{
    void onResponse(final HttpResponse response);
    void onError(final Option<HttpResponse> response, final Option<Exception> error);
}

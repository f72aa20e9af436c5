/*
 * Holds a status code, the response body as text and the header map from the connection; the
 * callbacks in this package read only the code and the body.
 */
package com.calravik.retail.android.network;

import java.util.List;
import java.util.Map;

public final class HttpResponse
{
    final int                         statusCode;
    final String                      body;
    private final Map<String, List<String>> headers; // not in use

    public HttpResponse(final int statusCode,
                        final String body,
                        final Map<String, List<String>> headers)
    {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }
}

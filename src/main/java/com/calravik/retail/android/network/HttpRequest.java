/*
 * Immutable description of one HTTP call: target URI, method, optional Basic credentials, extra
 * headers and an optional body. Two requests are equal when all five fields are equal.
 */
package com.calravik.retail.android.network;

import com.calravik.retail.android.util.Option;

import java.net.URI;
import java.util.Map;

public final class HttpRequest
{
    final URI                     uri;
    final HttpMethod              method;
    final Map<String, String>     headers;
    final Option<String>          body;
    final Option<Credentials>     credentials;

    /**
     * Arguments are stored unchecked. HttpConnector reads the headers and both options without
     * null tests, so they must be non-null there, while equals and hashCode accept null fields.
     */
    public HttpRequest(final URI uri,
                       final HttpMethod method,
                       final Option<Credentials> credentials,
                       final Map<String, String> headers,
                       final Option<String> body)
    {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.credentials = credentials;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final HttpRequest that = (HttpRequest) o;

        // Comparison relies on the equals methods of Option, Credentials, Map and URI; the method
        // is an enum constant, so identity comparison is enough.
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (credentials != null ? !credentials.equals(that.credentials) : that.credentials != null)
            return false;
        if (headers != null ? !headers.equals(that.headers) : that.headers != null) return false;
        if (method != that.method) return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Combines the five field hashes with the multiplier 31, counting null as 0, so equal
        // requests by equals always hash alike.
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (credentials != null ? credentials.hashCode() : 0);
        return result;
    }
}

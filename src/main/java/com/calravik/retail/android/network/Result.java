/*
 * Outcome of one execute call. success is true only for a 2xx status, response holds the reply
 * when a status was returned, and error holds the caught exception otherwise.
 */
package com.calravik.retail.android.network;

import com.calravik.retail.android.util.Option;

public final class Result
{
    public final boolean               success;
    public final Option<HttpResponse>  response;
    public final Option<Exception>     error;

    Result(final boolean success,
           final Option<HttpResponse> response,
           final Option<Exception> error)
    {
        this.success = success;
        this.response = response;
        this.error = error;
    }
}

/*
 * Carries a connector, a request and a callback from the main-thread Handler into a new
 * RequestTask, which run starts so that the request executes off the main thread.
 */
package com.calravik.retail.android.network;

final class RequestRunnable implements Runnable
{
    final HttpConnector    client;
    final HttpRequest      request;
    final ResponseCallback callback;

    RequestRunnable(final HttpConnector client,
                    final HttpRequest request,
                    final ResponseCallback callback)
    {
        this.client = client;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        new RequestTask(this).execute();
    }
}

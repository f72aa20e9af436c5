/*
 * Sends a request and reports its outcome to the callback instead of returning it.
 */
package com.calravik.retail.android.network;

public interface RequestSender
{
    void send(final HttpRequest request, final ResponseCallback callback);
}

/*
 * Host name check that returns true for every host and session without reading either argument.
 */
package com.calravik.retail.android.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier
{
    @Override
    public final boolean verify(final String s, final SSLSession sslSession)
    {
        return true;
    }
}

/*
 * Supplies the TLS pieces that HttpConnector installs in its custom SSL mode: a socket factory
 * built on TrustAllManager, and the platform's default host name verifier. The trust manager array
 * and the verifier are created once, when the class loads, and are shared by every caller.
 */
package com.calravik.retail.android.network;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

final class SslHelper
{
    private static final TrustManager[] trustManagers = new TrustManager[] { new TrustAllManager() };
    private static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public static SSLSocketFactory createSocketFactory()
    {
        try
        {
            final SSLContext sslCtx = SSLContext.getInstance("TLS");
            // A null key manager means no client certificate is offered, and the SecureRandom
            // seeds the TLS session.
            sslCtx.init(null, trustManagers, new SecureRandom());
            return sslCtx.getSocketFactory();
        }
        catch (GeneralSecurityException e)
        {
            // A missing TLS algorithm becomes an unchecked IllegalStateException, so callers need
            // no checked-exception handling.
            throw new IllegalStateException("Couldn't instantiate socket factory", e);
        }
    }

    public static HostnameVerifier getHostnameVerifier()
    {
        return hostnameVerifier;
    }
}

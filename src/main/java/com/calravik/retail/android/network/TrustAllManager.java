package com.calravik.retail.android.network;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager
{
    @Override
    public final void checkClientTrusted(final X509Certificate[] x509CertificateArray,
                                         final String s)
    {
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] x509CertificateArray,
                                         final String s)
    {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return new X509Certificate[0];
    }
}

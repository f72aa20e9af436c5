/*
 * X509 trust manager whose server check delegates to a platform default trust manager, built fresh
 * for each check. Its client check accepts any chain, and it reports no accepted issuers.
 */
package com.calravik.retail.android.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager
{
    @Override
    public final void checkClientTrusted(final X509Certificate[] x509CertificateArray,
                                         final String s)
    {
    }

    /** Server certificates are checked against the platform's trusted certificates. */
    @Override
    public final void checkServerTrusted(final X509Certificate[] x509CertificateArray,
                                         final String s) throws CertificateException
    {
        try
        {
            final TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates,
            // and the first manager it returns performs the check.
            factory.init((KeyStore) null);
            ((X509TrustManager) factory.getTrustManagers()[0]).checkServerTrusted(x509CertificateArray, s);
        }
        catch (NoSuchAlgorithmException | KeyStoreException e)
        {
            // Setup failures are rethrown as CertificateException, so a factory that cannot be
            // built rejects the chain rather than accepting it.
            throw new CertificateException(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        // An empty array, so no issuers are advertised.
        return new X509Certificate[0];
    }
}

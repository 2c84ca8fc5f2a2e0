/*
 * Builds a TLS socket factory whose trust decisions come from an in-memory keystore holding the
 * one certificate read from an app asset. createSSLSocketFactory puts a MyX509TrustManager into an
 * SSLContext. That trust manager loads the asset under the alias "server", builds a default
 * TrustManagerFactory over that keystore, and forwards every check to the manager it yields.
 * Checked failures at either stage become IllegalStateException, so a missing or unreadable asset
 * fails when the factory is built, not at the first handshake.
 */
package com.zennedor.library.http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** TLS that trusts the certificate held in the asset file named cert. */
public class SetingsSSlUtil {

    public static SSLSocketFactory createSSLSocketFactory(Context context, String cert) {
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom lets
            // the context use its default source.
            ssl.init(null, new TrustManager[]{new MyX509TrustManager(context, cert)}, null);
            return ssl.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class MyX509TrustManager implements X509TrustManager {
        private final X509TrustManager trustManager;

        public MyX509TrustManager(Context context, String cert) {
            try (InputStream in = context.getAssets().open(cert)) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore; without this step
                // setCertificateEntry throws because the store is uninitialised.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(in));
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(keyStore);
                trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            trustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Server chains are checked against the asset certificate only, since it is the sole
            // entry in the keystore, not against the system roots.
            trustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return trustManager.getAcceptedIssuers();
        }
    }
}

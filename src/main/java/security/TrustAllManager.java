/*
 * Checks certificate chains for TLS by passing them to the platform's default X509TrustManager
 * after a basic argument check. A null or empty chain or auth type fails at once with a
 * CertificateException. platformTrustManager builds a new TrustManagerFactory for every check,
 * initialised with the default trust store, and returns its first X509TrustManager. Any failure is
 * reported as a CertificateException, the only checked exception these methods may throw.
 */
package security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // This check comes first, so empty input fails even when the platform trust manager cannot
        // be found.
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Empty client certificate chain or auth type");
        }
        // Client chains are validated by the platform's default trust manager
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Empty server certificate chain or auth type");
        }
        // Server chains are validated by the platform's default trust manager
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Reports no accepted issuers, as an empty array rather than null.
        return new X509Certificate[0];
    }

    /**
     * No result is cached, so each check pays for building and initialising a factory. Passing a
     * null KeyStore to init selects the platform's default trust store.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping keeps within the throws clauses of the interface methods, which allow only
            // CertificateException.
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager");
    }
}

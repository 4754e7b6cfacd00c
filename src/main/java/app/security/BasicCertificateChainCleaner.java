/*
 * Rebuilds a presented certificate chain into a path from the leaf to a trusted root. verifyChain
 * starts from the first certificate and repeatedly looks for the issuer of the last certificate on
 * the path. It checks the trust root index first, then the remaining presented certificates, using
 * isIssuedBy for name and signature checks. It returns at a self-signed trusted certificate, or
 * when no further issuer exists after a trusted one was reached. Otherwise it throws
 * SSLPeerUnverifiedException.
 */
package app.security;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;
import remote.RemoteHandle;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    // No remote handle exists for a local trust root index.
    @Override
    public RemoteHandle getRemoteHandle() {
        return null;
    }

    @Override
    public List<Certificate> verifyChain(List chain, String hostname) throws SSLPeerUnverifiedException {
        // The leaf is taken off the queue first, and an empty chain makes removeFirst throw
        // NoSuchElementException.
        Deque<Certificate> queue = new ArrayDeque<Certificate>(chain);
        List<Certificate> result = new ArrayList<Certificate>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // At most nine issuer steps are followed; a longer path falls through to the exception
        // after the loop.
        followIssuerChain:
        for (int c = 0; c < 9; ++c) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // The trusted certificate is appended unless it is the leaf itself, so a leaf
                // found in the index is not listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A self-signed trusted certificate is a root, so the path is complete.
                if (isIssuedBy(trustedCert, trustedCert)) {
                    return result;
                }

                foundTrustedCertificate = true;
            } else {
                Iterator<Certificate> iterator = queue.iterator();
                while (iterator.hasNext()) {
                    X509Certificate candidate = (X509Certificate) iterator.next();
                    if (isIssuedBy(toVerify, candidate)) {
                        iterator.remove();
                        result.add(candidate);
                        // Continuing the labelled loop restarts the search from the issuer just
                        // added.
                        continue followIssuerChain;
                    }
                }

                // With no trusted certificate on the path the chain is rejected; with one, the
                // path built so far is returned.
                if (!foundTrustedCertificate) {
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                }

                return result;
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean isIssuedBy(X509Certificate toVerify, X509Certificate candidate) {
        // The name comparison filters first, so signatures are checked only on a name match; a
        // failed signature check counts as not issued.
        if (!toVerify.getIssuerDN().equals(candidate.getSubjectDN())) {
            return false;
        } else {
            try {
                toVerify.verify(candidate.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
        }
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}

/*
 * Checks two TLS helpers against a three-certificate chain loaded from a PEM resource. Hostname
 * verification takes names only from the leaf's subject alternative names. Chain cleaning orders a
 * presented chain from the leaf up to whichever certificate the trust index holds. Sessions are
 * dynamic proxies, so verify reads peer certificates without any handshake.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.BasicTrustRootIndex;

import org.junit.Test;

public class LibsSecurityTest {
    // chain.pem (keytool-made): leaf (SANs *.example.org, Host.Test, 10.0.0.1; CN leaf) <- Mid <- Root
    private static List<X509Certificate> chain() throws Exception {
        List<X509Certificate> certs = new ArrayList<>();
        // generateCertificates returns the certificates in file order, so index 0 is the leaf, 1
        // the intermediate and 2 the root, and every test here relies on that order.
        for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(LibsSecurityTest.class.getResourceAsStream("chain.pem"))) {
            certs.add((X509Certificate) c);
        }
        return certs;
    }

    private static SSLSession session(X509Certificate leaf) {
        // The handler ignores which method was called: any call returns an array holding the leaf,
        // or throws SSLPeerUnverifiedException when leaf is null, which gives a session with no
        // verified peer.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class}, (p, m, a) -> {
            if (leaf == null) throw new SSLPeerUnverifiedException("none");
            return new Certificate[]{leaf};
        });
    }

    @Test
    public void hostnameVerifierMatchesOnlySubjectAltNames() throws Exception {
        X509Certificate leaf = chain().get(0);
        OkHostnameVerifier v = OkHostnameVerifier.INSTANCE;
        assertTrue(v.verify("a.example.org", session(leaf)));
        assertFalse(v.verify("a.example.org", session(null)));
        // Matching ignores case, a single trailing dot is accepted, and the IP literal matches the
        // IP entry.
        for (String ok : new String[]{"A.Example.org", "host.test", "HOST.test.", "10.0.0.1"}) assertTrue(ok, v.verifyHostname(ok, leaf));
        // The wildcard covers exactly one label, so neither a deeper name nor the bare domain
        // matches. The CN is never consulted. Names with an empty label, from a leading dot or a
        // doubled trailing dot, fail.
        for (String no : new String[]{"x.a.example.org", "example.org", "leaf", "10.0.0.2", ".host.test", "host.test.."}) assertFalse(no, v.verifyHostname(no, leaf));
        // IP entries come before DNS names in the returned list, and names keep their original
        // case.
        assertEquals(Arrays.asList("10.0.0.1", "*.example.org", "Host.Test"), OkHostnameVerifier.getSubjectAltNames(leaf));
    }

    @Test
    public void chainCleanerBuildsThePathToATrustedCertificate() throws Exception {
        List<X509Certificate> c = chain();
        X509Certificate leaf = c.get(0), mid = c.get(1), root = c.get(2);
        BasicCertificateChainCleaner rooted = new BasicCertificateChainCleaner(new BasicTrustRootIndex(root));
        // The shuffled input is reordered by following each certificate's issuer up to the trusted
        // root.
        assertEquals(Arrays.asList(leaf, mid, root), rooted.verifyChain(Arrays.asList(leaf, root, mid), "h"));
        BasicCertificateChainCleaner viaMid = new BasicCertificateChainCleaner(new BasicTrustRootIndex(mid));
        // With only the intermediate trusted, the path ends there, and a leaf alone is enough
        // because the index supplies its issuer.
        assertEquals(Arrays.asList(leaf, mid), viaMid.verifyChain(Collections.singletonList(leaf), "h"));
        try {
            // An empty trust index leaves no path to anything trusted, so verification must throw.
            new BasicCertificateChainCleaner(new BasicTrustRootIndex()).verifyChain(c, "h");
            fail();
        } catch (SSLPeerUnverifiedException expected) {
        }
    }
}

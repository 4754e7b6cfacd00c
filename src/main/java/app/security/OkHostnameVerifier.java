/*
 * Checks whether a server certificate covers the host being connected to. verify takes the
 * session's first peer certificate and passes it to verifyHostname. IP literals are matched
 * exactly against IP-address alternative names, and other hosts against DNS names, where only a
 * single leading wildcard label is allowed. Names are read through getSubjectAltNamesOfType, which
 * returns an empty list when the certificate has none or cannot be parsed, so such a certificate
 * matches no host.
 */
package app.security;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class OkHostnameVerifier implements HostnameVerifier {
    /**
     * A shared instance is enough, since the class holds no state.
     */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // An SSLException while reading the peer certificates, such as an unverified peer,
            // counts as a mismatch.
            return verifyHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        if (Util.verifyAsIpAddress(hostname)) {
            // IP literals match only IP-address entries, compared ignoring case.
            List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
            int i = 0;
            for (int size = subjectAltNames.size(); i < size; i++) {
                if (hostname.equalsIgnoreCase(subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        } else {
            // Lower-casing with Locale.US avoids locale-specific case rules.
            String hostnameAsciiLowerCase = hostname.toLowerCase(Locale.US);

            for (String altName : getSubjectAltNamesOfType(certificate, ALT_DNS_NAME)) {
                String pattern = altName;
                // Entries are skipped if either side is empty, starts with a dot or ends with two
                // dots.
                if (hostnameAsciiLowerCase == null || hostnameAsciiLowerCase.length() == 0
                        || hostnameAsciiLowerCase.startsWith(".") || hostnameAsciiLowerCase.endsWith("..")
                        || pattern == null || pattern.length() == 0
                        || pattern.startsWith(".") || pattern.endsWith("..")) {
                    continue;
                }

                String host = hostnameAsciiLowerCase;
                // Both sides get a trailing dot, so "example.com" and "example.com." compare
                // equal.
                if (!host.endsWith(".")) {
                    host = host + '.';
                }
                if (!pattern.endsWith(".")) {
                    pattern = pattern + '.';
                }

                pattern = pattern.toLowerCase(Locale.US);

                if (!pattern.contains("*")) {
                    if (host.equals(pattern)) {
                        return true;
                    }
                    continue;
                }

                // only a single leading "*." wildcard label is accepted
                if (!pattern.startsWith("*.")
                        || pattern.indexOf('*', 1) != -1
                        || host.length() < pattern.length()
                        || "*.".equals(pattern)) {
                    continue;
                }

                String suffix = pattern.substring(1);
                if (!host.endsWith(suffix)) {
                    continue;
                }

                // The wildcard covers exactly one label. For "a.b.example.com." the part before
                // the suffix, "a.b", still holds a dot and is rejected, while "www" passes.
                int suffixStartIndexInHostname = host.length() - suffix.length();
                if (suffixStartIndexInHostname > 0
                        && host.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1) {
                    continue;
                }

                return true;
            }

            return false;
        }
    }

    /**
     * IP-address entries come first, then DNS names.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> ipaNames = getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
        List<String> subjectAltNames = new ArrayList<String>(ipaNames.size() + dnsNames.size());
        subjectAltNames.addAll(ipaNames);
        subjectAltNames.addAll(dnsNames);
        return subjectAltNames;
    }

    /**
     * Subject alternative name type codes for DNS names and IP addresses, as reported by
     * X509Certificate.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;

    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<String>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                // Each entry is a list holding the type code and then the value; short entries and
                // entries without a type are skipped.
                List<?> entry = (List<?>) subjectAltName;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            // An extension that cannot be parsed yields no names rather than an error.
            return Collections.emptyList();
        }
    }
}

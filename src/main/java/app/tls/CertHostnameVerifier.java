package app.tls;

import java.security.cert.Certificate;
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

import netutil.HostnamePatterns;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // SSLPeerUnverifiedException is an SSLException, so an unverified peer yields false.
            // Index 0 is the peer's own certificate.
            Certificate[] certs = session.getPeerCertificates();
            X509Certificate x509Certificate = (X509Certificate) certs[0];
            return matchesHostname(host, x509Certificate);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Returns true if {@code certificate} matches {@code hostname}.
     * If {@code hostname} is an IP address form, we compare against the
     * certificate's IP addresses; otherwise, we compare against the
     * certificate's DNS alt names.
     */
    public static boolean matchesHostname(String hostname, X509Certificate certificate) {
        // IP hosts match only type 7 (iPAddress) entries, exactly and case-insensitively. There
        // are no wildcards and no fallback to DNS names.
        if (HostnamePatterns.IP_PATTERN.matcher(hostname).matches()) {
            List<String> ipAlternativeNames = getSubjectAltNamesOfType(certificate, 7);
            for (int i = 0, size = ipAlternativeNames.size(); i < size; i++) {
                if (hostname.equalsIgnoreCase(ipAlternativeNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale.
        String hostName = hostname.toLowerCase(Locale.US);
        List<String> alternativeNames = getSubjectAltNamesOfType(certificate, 2);

        for (int i = 0, size = alternativeNames.size(); i < size; i++) {
            String pattern = alternativeNames.get(i);

            // Basic sanity checks
            if ((hostName == null) || (hostName.length() == 0) || (hostName.startsWith("."))
                    || (hostName.endsWith(".."))) {
                // Invalid domain name
                continue;
            }
            if ((pattern == null) || (pattern.length() == 0) || (pattern.startsWith("."))
                    || (pattern.endsWith(".."))) {
                // Invalid pattern/domain name
                continue;
            }

            // Normalize hostname and pattern by turning them into absolute domain names if they are not
            // yet absolute. Server certificates do not normally contain absolute names or patterns,
            // but they are treated as absolute, and so is the hostname.
            String absoluteHostName = hostName;
            if (!absoluteHostName.endsWith(".")) {
                absoluteHostName += '.';
            }
            if (!pattern.endsWith(".")) {
                pattern += '.';
            }
            // hostname and pattern are now absolute domain names.

            pattern = pattern.toLowerCase(Locale.US);
            // hostname and pattern are now in lower case -- domain names are case-insensitive.

            if (!pattern.contains("*")) {
                // Not a wildcard pattern -- hostname and pattern must match exactly.
                if (absoluteHostName.equals(pattern)) {
                    return true;
                }
                continue;
            }
            // Wildcard pattern

            // WILDCARD PATTERN RULES:
            // 1. Asterisk (*) is only permitted in the left-most domain name label and must be the
            //    only character in that label (i.e., must match the whole left-most label). For example,
            //    *.example.com is permitted, while *a.example.com, a*.example.com, a*b.example.com,
            //    a.*.example.com are not permitted.
            // 2. Asterisk (*) cannot match across domain name labels. For example, *.example.com
            //    matches test.example.com but does not match sub.test.example.com.
            // 3. Wildcard patterns for single-label domain names are not permitted.
            if ((!pattern.startsWith("*.")) || (pattern.indexOf('*', 1) != -1)) {
                // Asterisk (*) is only permitted in the left-most domain name label and must be the only
                // character in that label
                continue;
            }

            // hostname must be at least as long as the pattern because asterisk must match the whole
            // left-most label and hostname starts with a non-empty label.
            if (absoluteHostName.length() < pattern.length()) {
                // hostname too short to match the pattern.
                continue;
            }

            if ("*.".equals(pattern)) {
                // Wildcard pattern for single-label domain name -- not permitted.
                continue;
            }

            // hostname must end with the region of pattern following the asterisk.
            String suffix = pattern.substring(1);
            // For "*.example.com." the suffix is ".example.com.", which "test.example.com." ends
            // with.
            if (!absoluteHostName.endsWith(suffix)) {
                // hostname does not end with the suffix
                continue;
            }

            // Check that asterisk did not match across domain name labels.
            // suffixStartIndexInHostname points to the first character of the portion of hostname that may
            // be matched by the asterisk.
            int suffixStartIndexInHostname = absoluteHostName.length() - suffix.length();
            // With suffix ".example.com.", "sub.test.example.com." leaves "sub.test" before it.
            // Its dot at index 3 rejects the match, while "test.example.com." leaves "test" and
            // matches.
            if ((suffixStartIndexInHostname > 0)
                    && (absoluteHostName.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1)) {
                // Asterisk is matching across domain name labels -- not permitted.
                continue;
            }

            // hostname matches pattern
            return true;
        }

        return false;
    }

    /**
     * Returns a list containing all of the {@code subjectAltName} values from {@code certificate} for
     * the specified type.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        // Only entries whose GeneralName tag equals type are kept. A missing extension or a parse
        // failure yields an empty list that may be immutable, so callers must not add to the
        // result.
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                // Each entry is a type/value pair. Short or null entries are skipped rather than
                // failing the whole lookup.
                if (entry == null || entry.size() < 2) continue;
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) continue;
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns a new mutable list holding the IP entries first, then the DNS names.
     */
    public static ArrayList<String> allSubjectAltNames(X509Certificate card) {
        List<String> altIpAddresses = getSubjectAltNamesOfType(card, 7);
        List<String> altDnsNames = getSubjectAltNamesOfType(card, 2);
        ArrayList<String> houses = new ArrayList<>(altDnsNames.size() + altIpAddresses.size());
        houses.addAll(altIpAddresses);
        houses.addAll(altDnsNames);
        return houses;
    }
}

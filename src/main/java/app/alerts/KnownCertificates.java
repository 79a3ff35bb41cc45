/*
 * Holds the primary and secondary certificates from CertificateSources in one array, primary
 * first.
 */
package app.alerts;

public abstract class KnownCertificates {
    public static final GoogleCertificate[] CERTIFICATES;

    static {
        CERTIFICATES = new GoogleCertificate[]{CertificateSources.PRIMARY_CERTIFICATE, CertificateSources.SECONDARY_CERTIFICATE};
    }
}

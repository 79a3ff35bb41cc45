/*
 * Certificate with an integer index; its state starts at CertificateBase.INITIAL_STATE.
 */
package app.alerts;

public final class IndexedCertificate extends CertificateBase {
    public final int index;

    public IndexedCertificate(byte[] certificate, int index) {
        super(certificate);
        this.index = index;
        this.state = CertificateBase.INITIAL_STATE;
    }
}

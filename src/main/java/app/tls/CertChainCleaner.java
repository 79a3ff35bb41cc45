package app.tls;

import util.PreferenceWriter;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/**
 * Rebuilds the peer chain from the leaf toward a trusted root, keeping only certificates that
 * actually sign the one before them.
 */
public final class CertChainCleaner extends CertificateChainCleaner {
	public final TrustRootIndex rootIndex;

	public CertChainCleaner(TrustRootIndex rootIndex) {
		this.rootIndex = rootIndex;
	}

	@Override public List<Certificate> clean(List<? extends Certificate> chain, String hostname)
			throws SSLPeerUnverifiedException {
		// The chain must be non-empty, because removeFirst throws on an empty deque. Every entry
		// is cast to X509Certificate.
		Deque<Certificate> queue = new ArrayDeque<>(chain);
		List<Certificate> result = new ArrayList<>();
        // The first certificate is the one to be validated.
        result.add(queue.removeFirst());
		boolean foundTrustedCertificate = false;

		// Each pass appends at most one certificate, so the result holds at most ten entries
		// before the length check fails.
		chainCleanerBuilder:
		for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) PreferenceWriter.getFromEnd(result, 1);

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate
			// to the end of the chain unless it's already present. (That happens when the first
			// certificate in the chain is itself a self-signed and trusted CA certificate.)
            X509Certificate trustedCert = rootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
				// Skips the duplicate when the leaf itself is the trusted certificate.
				if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
				// A trusted root that verifies with its own key ends the walk. Otherwise the
				// trusted certificate becomes the next one to verify.
				if (trustedCert.getIssuerDN().equals(trustedCert.getSubjectDN())) {
					try {
						trustedCert.verify(trustedCert.getPublicKey());
						return result; // The cert is self-signed.
					} catch (GeneralSecurityException e) {
						// Not validly self-signed; keep walking the chain.
					}
				}
                // From here on, a failed signer search returns the chain built so far instead of
                // throwing.
                foundTrustedCertificate = true;
                continue;
            }

            // Search the remaining chain for a certificate that signed this cert, skipping
			// certificates whose signature does not verify.
            for (Iterator<Certificate> iterator = queue.iterator(); iterator.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) iterator.next();
                if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
                    continue;
                }
                try {
                    toVerify.verify(signingCert.getPublicKey());
                } catch (GeneralSecurityException e) {
                    continue;
                }
                // Removing the signer from the queue keeps it from being used twice, so the walk
                // cannot cycle.
                iterator.remove();
                result.add(signingCert);
			    continue chainCleanerBuilder;
            }

            // No valid signature was found.
            if (foundTrustedCertificate) return result;
			throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }
		throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
	}

	/**
	 * Depends only on the root index, matching equals below.
	 */
	@Override public int hashCode() {
		return rootIndex.hashCode();
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		return other instanceof CertChainCleaner
				&& ((CertChainCleaner) other).rootIndex.equals(rootIndex);
	}
}

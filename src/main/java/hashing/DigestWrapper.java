package hashing;

import java.security.MessageDigest;

/** A message digest in use. */
public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}

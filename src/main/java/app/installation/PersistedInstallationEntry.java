/*
 * Holds one installation's persisted state: the installation id, a RegistrationStatus, auth and
 * refresh tokens, expiry, token creation time and an error text. All fields are final, so a
 * changed entry is made by getting a builder from toBuilder, editing it and building a new entry.
 * equals and hashCode cover the same seven fields, and they treat the nullable strings as equal
 * when both are null. Both methods call a method on registrationStatus directly, so entries need a
 * non-null status.
 */
package app.installation;

import builders.InstallationBuilder;

public final class PersistedInstallationEntry {
    public static final int UNSET = 0;
    public final long tokenCreationEpochInSecs;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final String fisError;

    static {
        // Builds a default entry
        final InstallationBuilder installationBuilder = new InstallationBuilder(4);
        // The default sets zero for creation time and expiry and starts the status at
        // ATTEMPT_MIGRATION.
        installationBuilder.tokenCreationEpochInSecs = 0L;
        installationBuilder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        installationBuilder.expiresInSecs = 0L;
        installationBuilder.build();
    }

    public PersistedInstallationEntry(final String firebaseInstallationId, final RegistrationStatus  registrationStatus, final String authToken, final String refreshToken, final long expiresInSecs, final long tokenCreationEpochInSecs, final String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    public final InstallationBuilder toBuilder() {
        // Seeds an InstallationBuilder from this entry's values, so a copy with changed fields can
        // be built without touching this one.
        return new InstallationBuilder(this, 0);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedInstallationEntry) {
            final PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry)o;
            final String firebaseInstallationId = this.firebaseInstallationId;
            // Fields are checked in declaration order and the method returns false at the first
            // mismatch. Each String pair matches when both are null or equals holds.
            if ((firebaseInstallationId == null) ? (persistedInstallationEntry.firebaseInstallationId == null) : firebaseInstallationId.equals(persistedInstallationEntry.firebaseInstallationId)) {
                if (this.registrationStatus.equals(persistedInstallationEntry.registrationStatus)) {
                    final String authToken = this.authToken;
                    final String authToken2 = persistedInstallationEntry.authToken;
                    // This labeled block lets both-null or equal authTokens continue to the
                    // refreshToken check, and any other pairing returns false.
                    Label_0167: {
                        if (authToken == null) {
                            if (authToken2 == null) {
                                break Label_0167;
                            }
                        }
                        else if (authToken.equals(authToken2)) {
                            break Label_0167;
                        }
                        return false;
                    }
                    final String refreshToken = this.refreshToken;
                    final String refreshToken2 = persistedInstallationEntry.refreshToken;
                    if ((refreshToken == null) ? (refreshToken2 == null) : refreshToken.equals(refreshToken2)) {
                        // The two longs are compared by value, so entries with the same tokens but
                        // different timing are unequal.
                        if (this.expiresInSecs == persistedInstallationEntry.expiresInSecs && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs) {
                            final String fisError = this.fisError;
                            final String fisError2 = persistedInstallationEntry.fisError;
                            if ((fisError == null) ? (fisError2 == null) : fisError.equals(fisError2)) {
                                return b;
                            }
                        }
                    }
                    b = false;
                    return b;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String firebaseInstallationId = this.firebaseInstallationId;
        int hashCode;
        if (firebaseInstallationId == null) {
            hashCode = 0;
        }
        else {
            hashCode = firebaseInstallationId.hashCode();
        }
        final int hashCode2 = this.registrationStatus.hashCode();
        final String authToken = this.authToken;
        int hashCode3;
        if (authToken == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = authToken.hashCode();
        }
        final String refreshToken = this.refreshToken;
        int hashCode4;
        if (refreshToken == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = refreshToken.hashCode();
        }
        final long expiresInSecs = this.expiresInSecs;
        final long tokenCreationEpochInSecs = this.tokenCreationEpochInSecs;
        final String fisError = this.fisError;
        int hashCode5;
        if (fisError == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = fisError.hashCode();
        }
        // Starts from 0xf4243 (1000003) XOR the id hash, then multiplies by 1000003 and XORs in
        // each next field. Each long is folded into an int by XOR of its high and low halves; for
        // example, 0x1_00000005 gives 5 ^ 1 = 4.
        return ((((((hashCode ^ 0xf4243) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ hashCode4) * 1000003 ^ (int)(expiresInSecs ^ expiresInSecs >>> 32)) * 1000003 ^ (int)(tokenCreationEpochInSecs ^ tokenCreationEpochInSecs >>> 32)) * 1000003 ^ hashCode5;
    }

    @Override
    public final String toString() {
        // Prints every field, including both tokens, in declaration order.
        return "PersistedInstallationEntry{firebaseInstallationId=" + this.firebaseInstallationId + ", registrationStatus=" + this.registrationStatus + ", authToken=" + this.authToken + ", refreshToken=" + this.refreshToken + ", expiresInSecs=" + this.expiresInSecs + ", tokenCreationEpochInSecs=" + this.tokenCreationEpochInSecs + ", fisError=" + this.fisError + "}";
    }
}

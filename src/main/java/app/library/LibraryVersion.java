/*
 * Immutable value pairing a library name with its version, compared, hashed and printed by both
 * fields.
 */
package app.library;

import app.factory.StringHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Both values must be non-null. The name is checked first, so two nulls give Null
        // libraryName.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the name's hash, xors it with 1000003 and multiplies by 1000003, then xors in the
     * version's hash. This agrees with equals because both use the same two fields.
     */
    public final int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        // The text takes the form LibraryVersion{libraryName=name, version=version}.
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringHelper.appendTwo(sb, this.version, "}");
    }
}

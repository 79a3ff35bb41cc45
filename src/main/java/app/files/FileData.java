/*
 * Value pair of a file and an int message, with equality, hashing and text over both fields.
 * FileManager returns it with message -1 beside a file on success, and with a null file and a
 * string resource id when the size limit is exceeded.
 */
package app.files;

import app.factory.StringHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileData {

    public final File file;
    public final int message;

    public FileData(File file, int message) {
        this.file = file;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileData)) {
            return false;
        }
        FileData other = (FileData) obj;
        if (!Intrinsics.areEqual(file, other.file)) {
            return false;
        }
        if (message != other.message) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null file contributes 0, so a null file with message 5 hashes to 5.
        int result = 0;
        File file = this.file;
        if (file != null) {
            result = file.hashCode();
        }
        return result * 31 + message;
    }

    @Override
    public final String toString() {
        // Produces text such as "FileData(file=/tmp/a.png, message=-1)".
        StringBuilder append = new StringBuilder("FileData(file=").append(file).append(", message=");
        return StringHelper.appendIntAndString(append, message, ")");
    }
}

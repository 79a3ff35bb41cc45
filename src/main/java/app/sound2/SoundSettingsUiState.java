/*
 * Immutable value that pairs a repeat flag with a repeat count. equals and hashCode both use the
 * two fields. The constructor takes the count first and the flag second, which is the reverse of
 * the field and toString order.
 */
package app.sound2;

public final class SoundSettingsUiState {
    public final boolean repeatStatus;
    public final int repeatCount;

    public SoundSettingsUiState(int repeatCount, boolean repeatStatus) {
        this.repeatStatus = repeatStatus;
        this.repeatCount = repeatCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundSettingsUiState)) {
            return false;
        }
        SoundSettingsUiState soundSettingsUiState = (SoundSettingsUiState) obj;
        if (this.repeatStatus != soundSettingsUiState.repeatStatus) {
            return false;
        }
        return this.repeatCount == soundSettingsUiState.repeatCount;
    }

    @Override
    public final int hashCode() {
        boolean status = this.repeatStatus;
        if (status) {
            status = true;
        }
        // A true flag adds 31. For example, true with count 3 hashes to 34, the same as false with
        // count 34; equals still tells these two apart.
        return (status ? 1 : 0) * 31 + this.repeatCount;
    }

    @Override
    public final String toString() {
        return "SoundSettingsUiState(repeatStatus=" + this.repeatStatus + ", repeatCount=" + this.repeatCount + ')';
    }
}

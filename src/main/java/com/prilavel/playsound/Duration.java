package com.prilavel.playsound;

public final class Duration {
    public final long length;
    public final int start;

    public Duration(int start, long length) {
        this.start = start;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Duration)) {
            return false;
        }
        // Two durations are equal only when both start and length match.
        return this.start != ((Duration)other).start ? false : this.length == ((Duration)other).length;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit length into an int by XORing its two halves, then adds start times 31.
        // For example, start 2 and length 5 give 62 + 5 = 67.
        return (this.start * 0x1F + ((int)(this.length ^ this.length >>> 0x20)));
    }

    @Override
    public final String toString() {
        return "Duration(start=" + this.start + ", length=" + this.length + ")";
    }
}

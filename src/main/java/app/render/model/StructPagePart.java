/*
 * Immutable triple of doa, part and sound numbers with value equality and hashing, so equal
 * triples find the same entry in a hash map or set.
 */
package app.render.model;

public final class StructPagePart {
    public final int doaNumber;

    public final int partNumber;

    public final int soundNumber;

    public StructPagePart(int doaNumber, int partNumber, int soundNumber) {
        this.doaNumber = doaNumber;
        this.partNumber = partNumber;
        this.soundNumber = soundNumber;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StructPagePart)) return false;
        StructPagePart other = (StructPagePart) obj;
        if (doaNumber != other.doaNumber) return false;
        if (partNumber != other.partNumber) return false;
        return soundNumber == other.soundNumber;
    }


    @Override
    public final int hashCode() {
        // For (1, 2, 3): 1*31+2 = 33, then 33*31+3 = 1026. For (2, 1, 3): 2*31+1 = 63, then
        // 63*31+3 = 1956, so the order of the numbers matters.
        int result = doaNumber;
        result = result * 31 + partNumber;
        result = result * 31 + soundNumber;
        return result;
    }


    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("StructPagePart(doaNumber=");
        stringBuilder.append(doaNumber);
        stringBuilder.append(", partNumber=");
        stringBuilder.append(partNumber);
        stringBuilder.append(", soundNumber=");
        stringBuilder.append(soundNumber);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

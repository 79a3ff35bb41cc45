/*
 * Immutable value holder for five content counts kept as strings, with value equality, hashing and
 * a readable form built from all five fields. Two instances with the same five strings are equal
 * and hash alike, so they can be compared or used as keys.
 */
package app.viewmodel;

public final class DratalorContentCounts {
    public final String generalContentCount;
    public final String amalContentCount;
    public final String ziyaratContentCount;
    public final String adiyeContentCount;
    public final String namazContentCount;
    
    public DratalorContentCounts(String generalContentCount, String amalContentCount, String ziyaratContentCount, String adiyeContentCount, String namazContentCount) {
        this.generalContentCount = generalContentCount;
        this.amalContentCount = amalContentCount;
        this.ziyaratContentCount = ziyaratContentCount;
        this.adiyeContentCount = adiyeContentCount;
        this.namazContentCount = namazContentCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DratalorContentCounts)) {
            return false;
        } else {
            DratalorContentCounts that = (DratalorContentCounts)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.generalContentCount, that.generalContentCount)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.amalContentCount, that.amalContentCount)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ziyaratContentCount, that.ziyaratContentCount)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adiyeContentCount, that.adiyeContentCount)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.namazContentCount, that.namazContentCount);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.generalContentCount.hashCode();
        result = (result * 31 + this.amalContentCount.hashCode()) * 31 + this.ziyaratContentCount.hashCode();
        result = result * 31 + this.adiyeContentCount.hashCode();
        return result * 31 + this.namazContentCount.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DratalorContentCounts(generalContentCount=").append(this.generalContentCount).append(", amalContentCount=").append(this.amalContentCount).append(", ziyaratContentCount=").append(this.ziyaratContentCount).append(", adiyeContentCount=").append(this.adiyeContentCount).append(", namazContentCount=");
        return builder.append(this.namazContentCount).append(')').toString();
    }
}

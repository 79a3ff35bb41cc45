/*
 * Immutable value holder for the editable part of a ZekrTelralor row: its id, zekrId, intention,
 * totalCount and optional reminderId, without read count, type, state or creation time. Equality,
 * hash and string form cover these five fields.
 */
package database;

import app.factory.StringHelper;

public final class ZekrTelralorUpdateEntity {
    public final long id;
    public final long zekrId;
    public final String intention;
    public final int totalCount;
    public final Long reminderId;

    /**
     * Only intention is null-checked; a null reminderId is allowed and hashes as 0.
     */
    public ZekrTelralorUpdateEntity(long id, long zekrId, String intention, int totalCount, Long reminderId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intention, "intention");
        this.id = id;
        this.zekrId = zekrId;
        this.intention = intention;
        this.totalCount = totalCount;
        this.reminderId = reminderId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZekrTelralorUpdateEntity)) return false;
        ZekrTelralorUpdateEntity that = (ZekrTelralorUpdateEntity) other;
        if (this.id != that.id) return false;
        if (this.zekrId != that.zekrId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.intention, that.intention)) return false;
        if (this.totalCount != that.totalCount) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.reminderId, that.reminderId);
    }

    public final int hashCode() {
        long idValue = this.id;
        int idHash = (((int) (idValue ^ (idValue >>> 32))) * 31);
        long zekrValue = this.zekrId;
        // Each long is folded by XOR of its halves, so zekrId 1 adds 1, and the running hash is
        // scaled by 31 before each next field is added.
        int hash = (StringHelper.hashScaled(this.intention, ((idHash + ((int) (zekrValue ^ (zekrValue >>> 32)))) * 31), 31) + this.totalCount) * 31;
        Long reminderId = this.reminderId;
        return hash + (reminderId == null ? 0 : reminderId.hashCode());
    }

    public final String toString() {
        return "ZekrTelralorUpdateEntity(id=" + this.id + ", zekrId=" + this.zekrId + ", intention=" + this.intention + ", totalCount=" + this.totalCount + ", reminderId=" + this.reminderId + ")";
    }
}

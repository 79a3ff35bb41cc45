/*
 * Immutable value holder for a ZekrTelralor row that links a zekr by zekrId. It holds an
 * intention, total and read counts, a TelralorType, a TelralorState, an optional reminder id and a
 * creation time. equals and hashCode cover all nine fields, and toString lists them in declaration
 * order.
 */
package database;

import app.factory.StringHelper;

import model.TelralorState;
import model.TelralorType;

public final class ZekrTelralorEntity {
    public final long id;
    public final long zekrId;
    public final String intention;
    public final int totalCount;
    public final int readCount;
    public final TelralorType type;
    public final TelralorState state;
    public final Long reminderId;
    public final long createdAt;

    /**
     * intention, type and state must be non-null. reminderId is a boxed Long so it may be null,
     * and nothing here checks readCount against totalCount.
     */
    public ZekrTelralorEntity(long id, long zekrId, String intention, int totalCount, int readCount, TelralorType type, TelralorState state, Long reminderId, long createdAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intention, "intention");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.zekrId = zekrId;
        this.intention = intention;
        this.totalCount = totalCount;
        this.readCount = readCount;
        this.type = type;
        this.state = state;
        this.reminderId = reminderId;
        this.createdAt = createdAt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZekrTelralorEntity)) return false;
        ZekrTelralorEntity that = (ZekrTelralorEntity) other;
        if (this.id != that.id) return false;
        if (this.zekrId != that.zekrId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.intention, that.intention)) return false;
        if (this.totalCount != that.totalCount) return false;
        if (this.readCount != that.readCount) return false;
        if (this.type != that.type) return false;
        if (this.state != that.state) return false;
        // areEqual compares the boxed reminder ids by value, so equal ids held in different Long
        // objects still match, and two nulls match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reminderId, that.reminderId)) return false;
        return this.createdAt == that.createdAt;
    }

    public final int hashCode() {
        long idValue = this.id;
        int idHash = (((int) (idValue ^ (idValue >>> 32))) * 31);
        long zekrValue = this.zekrId;
        // The nested expression takes fields in declaration order, multiplying the running hash by
        // 31 before adding each next field, from id and zekrId through intention, counts, type and
        // state. Enum hashes are identity-based, so the result is not stable across processes.
        int hashCode = (this.state.hashCode() + ((this.type.hashCode() + ((StringHelper.hashScaled(this.intention, ((idHash + ((int) (zekrValue ^ (zekrValue >>> 32)))) * 31), 31) + this.totalCount) * 31) + this.readCount) * 31) * 31) * 31;
        Long reminderId = this.reminderId;
        int hash = (hashCode + (reminderId == null ? 0 : reminderId.hashCode())) * 31;
        long createdValue = this.createdAt;
        return hash + ((int) ((createdValue >>> 32) ^ createdValue));
    }

    public final String toString() {
        return "ZekrTelralorEntity(id=" + this.id + ", zekrId=" + this.zekrId + ", intention=" + this.intention + ", totalCount=" + this.totalCount + ", readCount=" + this.readCount + ", type=" + this.type + ", state=" + this.state + ", reminderId=" + this.reminderId + ", createdAt=" + this.createdAt + ")";
    }
}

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

    /**
     * Every field takes part, including readCount, state and createdAt.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZekrTelralorEntity)) return false;
        ZekrTelralorEntity obj = (ZekrTelralorEntity) other;
        if (this.id != obj.id) return false;
        if (this.zekrId != obj.zekrId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.intention, obj.intention)) return false;
        if (this.totalCount != obj.totalCount) return false;
        if (this.readCount != obj.readCount) return false;
        if (this.type != obj.type) return false;
        if (this.state != obj.state) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reminderId, obj.reminderId)) return false;
        return this.createdAt == obj.createdAt;
    }

    /**
     * Any field added to equals must be added here too. Otherwise equal objects could hash
     * differently.
     */
    public final int hashCode() {
        long idValue = this.id;
        int i = (((int) (idValue ^ (idValue >>> 32))) * 31);
        long zekrValue = this.zekrId;
        // Folds intention, totalCount, readCount, type, then state in turn, multiplying by 31
        // after each, after id and zekrId.
        int hashCode = (this.state.hashCode() + ((this.type.hashCode() + ((StringHelper.hashScaled(this.intention, ((i + ((int) (zekrValue ^ (zekrValue >>> 32)))) * 31), 31) + this.totalCount) * 31) + this.readCount) * 31) * 31) * 31;
        Long l = this.reminderId;
        // reminderId may be null and then adds 0.
        int i2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        long createdValue = this.createdAt;
        // createdAt is folded like the id, e.g. 0x1_0000_0002 gives 1 ^ 2 = 3.
        return i2 + ((int) ((createdValue >>> 32) ^ createdValue));
    }

    public final String toString() {
        return "ZekrTelralorEntity(id=" + this.id + ", zekrId=" + this.zekrId + ", intention=" + this.intention + ", totalCount=" + this.totalCount + ", readCount=" + this.readCount + ", type=" + this.type + ", state=" + this.state + ", reminderId=" + this.reminderId + ", createdAt=" + this.createdAt + ")";
    }
}

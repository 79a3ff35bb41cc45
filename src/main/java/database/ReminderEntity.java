/*
 * Immutable value holder for one reminder row: an id, a ReminderType purpose, a required title, a
 * due time and an optional recurrence rule. It compares field by field, with a matching hash and a
 * readable string form.
 */
package database;

import app.factory.StringHelper;

import model.ReminderType;

public final class ReminderEntity {
    public final long id;
    public final ReminderType purpose;
    public final String title;
    public final long dueTime;
    public final String recurrenceRule;

    public ReminderEntity(long id, ReminderType purpose, String title, long dueTime, String recurrenceRule) {
        // Kotlin's checks throw at once if purpose or title is null, while recurrenceRule is left
        // unchecked and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purpose, "purpose");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.purpose = purpose;
        this.title = title;
        this.dueTime = dueTime;
        this.recurrenceRule = recurrenceRule;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReminderEntity)) return false;
        ReminderEntity that = (ReminderEntity) other;
        if (this.id != that.id) return false;
        if (this.purpose != that.purpose) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.dueTime != that.dueTime) return false;
        // Intrinsics.areEqual treats two null recurrence rules as equal, so reminders without
        // recurrence still match on their other fields.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.recurrenceRule, that.recurrenceRule);
    }

    public final int hashCode() {
        long idValue = this.id;
        // Each long is folded into an int by XOR of its high and low halves; id 1 gives 1, then 31
        // after scaling. The purpose enum's hash is an identity hash, so the total can differ
        // between runs.
        int hashCode = (this.purpose.hashCode() + (((int) (idValue ^ (idValue >>> 32))) * 31)) * 31;
        hashCode = StringHelper.hashScaled(this.title, hashCode, 31);
        long dueValue = this.dueTime;
        int hash = (hashCode + ((int) ((dueValue >>> 32) ^ dueValue))) * 31;
        String recurrenceRule = this.recurrenceRule;
        return hash + (recurrenceRule == null ? 0 : recurrenceRule.hashCode());
    }

    public final String toString() {
        return new StringBuilder("ReminderEntity(id=").append(this.id).append(", purpose=").append(this.purpose).append(", title=").append(this.title).append(", dueTime=").append(this.dueTime).append(", recurrenceRule=").append(this.recurrenceRule).append(")").toString();
    }
}

/*
 * Wraps an action string, which may be null, as a HomeAction with value equality on that string.
 */
package home;

import kotlin.jvm.internal.Intrinsics;

import app.factory.StringHelper;

public final class ProfileAction extends HomeAction {
    public final String action;

    public ProfileAction(String action) {
        super();
        HomeSection section = HomeSection.MAIN;
        this.action = action;
    }

    @Override
    public final String toString() {
        return StringHelper.appendTwo(new StringBuilder("Profile(action="), this.action, ")");
    }

    @Override
    public final int hashCode() {
        // A null action hashes to 0, and equals treats two null actions as equal through
        // Intrinsics.areEqual. equals and hashCode therefore stay consistent for null as well.
        String action = this.action;
        if (action == null) {
            return 0;
        }
        return action.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, ((ProfileAction) obj).action);
    }
}

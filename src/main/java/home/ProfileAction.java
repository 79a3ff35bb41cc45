package home;

import kotlin.jvm.internal.Intrinsics;

import app.factory.StringHelper;

/**
 * Home action carrying an action string that may be null.
 */
public final class ProfileAction extends HomeAction {
    public final String action;

    public ProfileAction(String str) {
        super();
        HomeSection section = HomeSection.MAIN;
        this.action = str;
    }

    @Override
    public final String toString() {
        return StringHelper.appendTwo(new StringBuilder("Profile(action="), this.action, ")");
    }

    @Override
    public final int hashCode() {
        String str = this.action;
        // A null action hashes to 0 instead of throwing, so null-action instances share one hash.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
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

/*
 * Wraps an integer mode as a HomeAction with value semantics. Two instances are equal when their
 * modes match, and the hash is the mode itself.
 */
package home;

import app.factory.StringHelper;

public final class DratalorAction extends HomeAction {
    public final int mode;

    public DratalorAction(int mode) {
        super();
        HomeSection section = HomeSection.MAIN;
        this.mode = mode;
    }

    @Override
    public final String toString() {
        // Mode 3 renders as Dratalor(mode=3).
        return StringHelper.appendIntAndString(new StringBuilder("Dratalor(mode="), this.mode, ")");
    }

    @Override
    public final int hashCode() {
        return this.mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DratalorAction) && this.mode == ((DratalorAction) obj).mode;
        }
        return true;
    }
}

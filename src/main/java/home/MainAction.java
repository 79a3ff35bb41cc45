/*
 * Wraps an isUpdate flag as a HomeAction with value semantics.
 */
package home;

public final class MainAction extends HomeAction {
    public final boolean isUpdate;

    public MainAction(boolean isUpdate) {
        super();
        HomeSection section = HomeSection.MAIN;
        this.isUpdate = isUpdate;
    }

    @Override
    public final String toString() {
        return "Main(isUpdate=" + this.isUpdate + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when isUpdate is true and 0 otherwise, which agrees with equals, since
        // equals compares only that flag.
        int hash = this.isUpdate ? 1 : 0;
        if (hash != 0) {
            return 1;
        }
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MainAction) && this.isUpdate == ((MainAction) obj).isUpdate;
        }
        return true;
    }
}

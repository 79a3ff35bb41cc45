package androidx.constraintlayout.motion.widget;

import app.core.StorageHelper;
import app.update.UpdateManager;

/**
 * One of the app's own runnables, merged by the shrinker into one class under a library package
 * (not a ConstraintLayout class); kind picks the owner. 25: UpdateManager installs the already
 * downloaded APK at path, posted with a delay after an automatic check.
 */
public final class ApkInstallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ApkInstallRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.kind == 25) {
            StorageHelper.installApk(((UpdateManager) this.target).context, (String) this.value);
        }
    }
}

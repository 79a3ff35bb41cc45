/*
 * Enumerates client platforms, each with a fixed int that getNumber returns for the zzx interface;
 * UNKNOWN_OS holds 0.
 */
package messaging.proto;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_messaging.zzx;

public enum PlatformType implements zzx {
    @NonNull UNKNOWN_OS(0),
    @NonNull ANDROID(1),
    @NonNull IOS(2),
    @NonNull WEB(3)
    ;

    private final int number_;

    PlatformType(int value) {
        this.number_ = value;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}

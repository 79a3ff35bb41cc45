/*
 * Enumerates message kinds, each constant carrying a fixed int that getNumber returns for the zzx
 * interface; UNKNOWN holds 0.
 */
package messaging.proto;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_messaging.zzx;

public enum MessageKind implements zzx {
    @NonNull UNKNOWN(0),
    @NonNull DATA_MESSAGE(1),
    @NonNull TOPIC(2),
    @NonNull DISPLAY_NOTIFICATION(3)
    ;

    private final int number_;

    MessageKind(int value) {
        this.number_ = value;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}

/*
 * Enumerates messaging event types, each constant carrying a fixed int that getNumber returns for
 * the zzx interface; UNKNOWN_EVENT holds 0.
 */
package messaging.proto;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_messaging.zzx;

public enum MessageEventType implements zzx {
    @NonNull UNKNOWN_EVENT(0),
    @NonNull MESSAGE_DELIVERED(1),
    @NonNull MESSAGE_OPEN(2)
    ;

    private final int number_;

    MessageEventType(int value) {
        this.number_ = value;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}

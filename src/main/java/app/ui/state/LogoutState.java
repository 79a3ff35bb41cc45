/*
 * Mutable result of a logout attempt, made of a nullable success flag and a nullable message, with
 * value equality and hashing that tolerate nulls in both.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutState {
    public Boolean isLogoutSuccessful;
    public String message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutState)) {
            return false;
        }
        LogoutState logoutState = (LogoutState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances whose fields were never
        // set are equal.
        if (!Intrinsics.areEqual(this.isLogoutSuccessful, logoutState.isLogoutSuccessful)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, logoutState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null flag hashes as 0. The result is flag hash * 31 + message hash, and a null
        // message hashes as 0.
        Boolean bool = this.isLogoutSuccessful;
        int hashCode = bool == null ? 0 : bool.hashCode();
        // Example: flag true (Boolean hash 1231) and a null message give 1231*31 = 38161.
        return (this.message == null ? 0 : this.message.hashCode()) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "LogoutState(isLogoutSuccessful=" + this.isLogoutSuccessful + ", message=" + this.message + ")";
    }
}

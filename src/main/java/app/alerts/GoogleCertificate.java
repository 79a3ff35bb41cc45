/*
 * Abstract base for a certificate compared by content. The constructor fixes a hash from 25 raw
 * bytes, and subclasses supply the bytes through getCertificateBytes. i and j expose that hash and
 * the wrapped bytes, so equals can compare against any zzz, including one whose calls can throw
 * RemoteException.
 */
package app.alerts;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertificate extends zzy {
    public final int hash;

    public GoogleCertificate(byte[] bytes) {
        // Any other length throws IllegalArgumentException before the hash is computed.
        Preconditions.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * Latin-1 maps each char from 0 to 255 to one byte, and every Java platform must support it,
     * so the catch only wraps an impossible case.
     */
    public static byte[] toLatin1Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException uee) {
            throw new AssertionError(uee);
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int i() {
        return this.hash;
    }

    @Override
    public final IObjectWrapper j() {
        return new ObjectWrapper<>(this.getCertificateBytes());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof zzz) {
            try {
                zzz that = (zzz) obj;
                // The cheap hash check rejects most mismatches before the other side's bytes are
                // fetched.
                if (that.i() != this.hash) {
                    return false;
                }
                IObjectWrapper thatWrapper = that.j();
                if (thatWrapper == null) {
                    return false;
                }
                byte[] thatBytes = (byte[]) ObjectWrapper.f0(thatWrapper);
                return Arrays.equals(this.getCertificateBytes(), thatBytes);
            } catch (RemoteException remoteException) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", remoteException);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

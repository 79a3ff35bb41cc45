package app.factory;

import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.geometry.PointProvider;
import app.session.SessionTracker;

import app.http.z_2;

import com.bumptech.glide.manager.g_2;
import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.m_2;
import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzkc;
import com.google.gson.internal.j_2;
import com.google.protobuf.i0_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

import s0.f_2;
import s0.g0_2;
import s0.k;
import s0.l_2;
import s0.v_2;
import s0.w_2;

import v0.d0_2;
import v0.e0_2;

/**
 * Methods o() and n() return different things depending on mode, so one class can fill several
 * roles. Every other method ignores mode.
 */
public final class FontFactory implements z_2, z.b_2,
        r0.c_2, w_2, k, e0_2, g_2, m_2,
        PointProvider, zzb, zzbu, zzkc, i0_2, j_2 {

    public static FontFactory sFirstInstance;
    public static FontFactory sSecondInstance;
    public static FontFactory sThirdInstance;
    public int mode;

    /**
     * With no arguments the mode is 3, which falls through to the default branches of o() and n().
     */
    public FontFactory() {
        this.mode = 3;
    }

    public FontFactory(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is not used. Only mode is stored.
     */
    public FontFactory(int mode, int ignored) {
        this.mode = mode;
    }

    /**
     * ctxHolder is not used, so this constructor always gives mode 17.
     */
    public FontFactory(Object ctxHolder) {
        this(17, 0);
    }

    /**
     * replaceFlags is not used, so this constructor always gives mode 18.
     */
    public FontFactory(StringHelper replaceFlags) {
        this.mode = 18;
    }

    @Override
    public void i(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer, or the cast throws ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new d0_2(byteBuffer));
    }

    @Override
    public Class b() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void c(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public Object f(File file) throws FileNotFoundException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the file is opened for reading
        // only.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public float j() {
        return 1.0f;
    }

    @Override
    public float k() {
        return 0.0f;
    }

    @Override
    public void l(Throwable throwable) {
        // Priority 6 is Log.ERROR. The throwable is only logged when that level is enabled for the
        // tag.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }

    @Override
    public Point getDisplaySize() {
        // This is a fixed size that does not depend on any real display.
        return new Point(1000000, 1000000);
    }

    @Override
    public Object o() {
        // Mode 25 gives a TreeSet and mode 26 gives an ArrayList. Any other mode gives a TreeMap.
        switch (this.mode) {
            case 25: return new TreeSet();
            case 26: return new ArrayList();
            default: return new TreeMap();
        }
    }

    @Override
    public boolean a(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public j0.a_2 d() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean g(float value) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public v_2 n(s0.d0_2 multiModelLoaderFactory) {
        // Mode 9 wraps the factory's loader for Uri to ParcelFileDescriptor. Mode 7 builds an f_2
        // around a SessionTracker that holds this object. Any other mode wraps the loader for l_2
        // to InputStream.
        switch (this.mode) {
            case 9:
                return new g0_2(multiModelLoaderFactory.c(Uri.class, ParcelFileDescriptor.class), 0);
            case 7:
                return new f_2(0, new SessionTracker(4, this));
            default:
                return new g0_2(multiModelLoaderFactory.c(l_2.class, InputStream.class), 1);
        }
    }

    /**
     * Each call has its own catch. An exception in one subtree is dropped, and the rest of the
     * walk goes on from the parent's loop.
     */
    public static void applyTypeface(View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    applyTypeface(g.getChildAt(i));
                }
            } else if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setTypeface(com.bumptech.glide.c_2.o());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void e(h_2 listener) {
        // A listener is started as soon as it is added. Removing one in h does nothing.
        listener.onStart();
    }

    @Override
    public void h(h_2 listener) {
    }
}

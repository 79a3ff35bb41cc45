/*
 * Supplies small stock implementations of several Glide, Gson and view callbacks in one class.
 * Files are opened as read-only ParcelFileDescriptors and closed through the same type, uncaught
 * Glide executor throwables are logged, and a lifecycle starts each listener as soon as it is
 * added. construct() and build() choose their result by the mode set in the constructor.
 * applyTypeface walks a view tree and sets one typeface on every TextView. Progress, display size
 * and change queries return fixed values.
 */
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


import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.airbnb.lottie.value.Keyframe;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;


import v0.ByteBufferMediaDataSource;

/**
 * Methods construct() and build() return different things depending on mode, so one class can fill several
 * roles. Every other method ignores mode.
 */
public final class FontFactory implements FileLoader.FileOpener, GlideExecutor.UncaughtThrowableStrategy, ModelLoaderFactory,
        Lifecycle, PointProvider, ObjectConstructor {

    public static FontFactory sFirstInstance;
    public static FontFactory sSecondInstance;
    public static FontFactory sThirdInstance;
    /**
     * Read only by construct() and build(); construct() checks 25 and 26, build() checks 9 and 7,
     * and every other value takes the default branch.
     */
    public int mode;

    /**
     * With no arguments the mode is 3, which falls through to the default branches of construct() and build().
     */
    public FontFactory() {
        this.mode = 3;
    }

    public FontFactory(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is ignored, so this behaves exactly like the single-argument
     * constructor.
     */
    public FontFactory(int mode, int ignored) {
        this.mode = mode;
    }

    /**
     * The holder is ignored; mode 17 gives a TreeMap from construct() and a UrlLoader from
     * build().
     */
    public FontFactory(Object ctxHolder) {
        this(17, 0);
    }

    /**
     * The argument is ignored; mode 18 also takes both default branches.
     */
    public FontFactory(StringHelper replaceFlags) {
        this.mode = 18;
    }

    /**
     * obj must be a ByteBuffer, otherwise the cast throws ClassCastException.
     */
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource(byteBuffer));
    }

    @Override
    public Class getDataClass() {
        // Matches the type that open() returns and close() expects.
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException if the file cannot be opened for reading.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Together with getStartDelayProgress this gives a fixed progress range from 0 to 1.
     */
    public float getEndProgress() {
        return 1.0f;
    }

    public float getStartDelayProgress() {
        return 0.0f;
    }

    @Override
    public void handle(Throwable throwable) {
        // The throwable is only logged when Log.ERROR is enabled for the tag.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }

    @Override
    public Point getDisplaySize() {
        // A fixed 1000000 by 1000000 point, whatever the actual screen.
        return new Point(1000000, 1000000);
    }

    @Override
    public Object construct() {
        // For example, mode 25 yields an empty TreeSet, mode 26 an empty ArrayList, and the
        // no-argument mode 3 an empty TreeMap.
        switch (this.mode) {
            case 25: return new TreeSet();
            case 26: return new ArrayList();
            default: return new TreeMap();
        }
    }

    public boolean isCachedValueEnabled(float value) {
        throw new IllegalStateException("not implemented");
    }

    public Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    public boolean isValueChanged(float value) {
        // Always false, so callers never see a changed value.
        return false;
    }

    public boolean isEmpty() {
        return true;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Mode 9 wraps the factory's loader for Uri to ParcelFileDescriptor. Mode 7 builds a byte
        // array loader around a SessionTracker that holds this object. Any other mode wraps the
        // loader for GlideUrl to InputStream.
        switch (this.mode) {
            case 9:
                return new StringLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
            case 7:
                return new ByteArrayLoader(new SessionTracker(4, this));
            default:
                return new UrlLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    @Override
    public void teardown() {
    }

    /**
     * Recurses depth-first through every ViewGroup child; views that are neither a ViewGroup nor a
     * TextView are left unchanged. Each call has its own try, so a failure in one child is
     * swallowed and its siblings are still processed.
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
                t.setTypeface(com.bumptech.glide.ApiClientBase.textTypeface());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // The listener is started immediately and no reference is kept, so removeListener has
        // nothing to remove.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }
}

/*
 * Wraps one target object and implements several unrelated callback interfaces. Most methods cast
 * target to the type they need: a PublishSubject of ShareItem, a cache of compiled Patterns, a
 * View, a ScheduledFuture, a ByteBuffer, an ArrayPool, a measurement session manager or an
 * animation controller. The constructor used decides which methods may be called; a method whose
 * cast does not match target throws ClassCastException. Every constructor stores kind, but only
 * toString reads it. getInstance returns one shared tracker whose target is a PublishSubject, used
 * by submit and subscribe.
 */
package app.session;

import android.app.ActivityManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.animation.ViewAnimationController;
import app.cache.CacheConfig;
import app.cache.LruCache;
import app.download.AppTaskHelper;
import app.geometry.PointProvider;
import app.measurement.SessionPreferences;
import app.model.ShareItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.google.android.gms.internal.measurement.zzob;
import com.google.android.gms.internal.measurement.zzoc;
import com.google.android.gms.measurement.internal.zzdy;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzkd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;

public final class SessionTracker
        implements ByteArrayLoader.Converter, PointProvider, OnCompleteListener, Encoder, DataRewinder {

    /**
     * Set by each constructor: 16 for an AppTaskHelper target and 18 for a Pattern cache. toString
     * treats 7 as a fragment target.
     */
    public int kind;
    // The wrapped object; its type depends on kind.
    public final Object target;

    // region Constructors

    public SessionTracker() {
        this(19, 0);
    }

    /**
     * Every kind except 19 gets a fresh PublishSubject, so submit and subscribe work; kind 19 gets
     * an empty ConcurrentHashMap. The second argument is not read.
     */
    public SessionTracker(int kind, int reserved) {
        this.kind = kind;
        if (kind != 19) {
            target = PublishSubject.create();
            return;
        }
        target = new ConcurrentHashMap<>();
    }

    /**
     * The caller must pair kind and target so that the methods later called can cast target.
     */
    public SessionTracker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public SessionTracker(AppTaskHelper intItemConsumer) {
        this.kind = 16;
        this.target = intItemConsumer;
    }

    /**
     * The backing map's capacity is cacheSize*4/3+1 with integer division; for example, 30 gives
     * 120/3+1 = 41.
     */
    public SessionTracker(int cacheSize) {
        this.kind = 18;
        CacheConfig cache = new CacheConfig();
        cache.maxSize = cacheSize;
        cache.map = new LruCache(cache, cacheSize * 4 / 3 + 1);
        this.target = cache;
    }

    // endregion

    // region Fields

    public static volatile SessionTracker instance;
    /** Lock object that the DI graph synchronizes on when it builds trackers. */
    public static final Object LOCK = new Object();

    // endregion

    // region Methods

    public static SessionTracker getInstance() {
        // Double-checked locking on the volatile field takes the lock only until the first
        // instance exists. The instance has kind 0 and so a PublishSubject target.
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) instance = new SessionTracker(0, 0);
            }
        }
        return instance;
    }

    /**
     * Being synchronized keeps onNext calls from different threads serial, as RxJava subjects
     * expect.
     */
    public final synchronized void submit(ShareItem shareConductor) {
        ((PublishSubject) target).onNext(shareConductor);
    }

    /**
     * Only items submitted after this call reach the consumer, because a PublishSubject does not
     * replay.
     */
    public final Disposable subscribe(Consumer<ShareItem> consumer) {
        // Subscription work runs on the io scheduler, delivery on the main thread. The returned
        // subscription is what the caller disposes.
        Observable<ShareItem> observable = ((PublishSubject<ShareItem>) target).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observable.subscribe(consumer);
    }

    @Override
    public final Point getDisplaySize() {
        // Returns the centre of the target view in window coordinates, the top-left location plus
        // half the width and height. A view at (100, 40) sized 200 by 80 gives (200, 80), and odd
        // sizes round down.
        int[] location = new int[2];
        ((View) target).getLocationInWindow(location);
        int x = location[0];
        int xWidth = ((View) target).getWidth() / 2;
        int xCenter = x + xWidth;
        int y = location[1];
        int yWidth = ((View) target).getHeight() / 2;
        int yCenter = y + yWidth;
        return new Point(xCenter, yCenter);
    }

    @Override
    public final void onComplete(Task task) {
        // Runs on any completion of the task, successful or not, and cancels the scheduled work
        // without interrupting it if it is already running.
        ScheduledFuture future = (ScheduledFuture) target;
        future.cancel(false);
    }

    @Override
    public final String toString() {
        // Only kind 7 adds the fragment to the text, which requires target to be a
        // SupportRequestManagerFragment.
        switch (kind) {
            case 7:
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment) target + "}";
        }
        return super.toString();
    }

    /**
     * Checks the stored preferences for a timeout at the current wall-clock time. On a timeout it
     * sets the new-session flag, and it starts a session immediately only when this process has
     * foreground importance.
     */
    public final void onAppForeground() {
        zzkd sessionManager = (zzkd) target;
        sessionManager.r();
        SessionPreferences preferences = ((zzfv) sessionManager.b).h;
        zzfv.h(preferences);
        long now = System.currentTimeMillis();
        if (preferences.isSessionTimedOut(now)) {
            SessionPreferences timedOutPreferences = ((zzfv) sessionManager.b).h;
            zzfv.h(timedOutPreferences);
            timedOutPreferences.newSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                zzel logger = ((zzfv) sessionManager.b).i;
                zzfv.j(logger);
                logger.o.a("Detected application was in foreground");
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * The timeout check runs before lastSessionTimestamp is overwritten with timestamp. The flag
     * is read afterwards, so a flag set here or left set earlier (for example by onAppForeground)
     * leads to startSession.
     */
    public final void onSessionStart(boolean inBackground, long timestamp) {
        zzkd sessionManager = (zzkd) target;
        sessionManager.r();
        sessionManager.v();
        SessionPreferences preferences = ((zzfv) sessionManager.b).h;
        zzfv.h(preferences);
        boolean timedOut = preferences.isSessionTimedOut(timestamp);
        if (timedOut) {
            SessionPreferences timedOutPreferences = ((zzfv) sessionManager.b).h;
            zzfv.h(timedOutPreferences);
            timedOutPreferences.newSessionFlag.set(true);
        }
        SessionPreferences timestampPreferences = ((zzfv) sessionManager.b).h;
        zzfv.h(timestampPreferences);
        timestampPreferences.lastSessionTimestamp.set(timestamp);
        SessionPreferences flagPreferences = ((zzfv) sessionManager.b).h;
        zzfv.h(flagPreferences);
        boolean newSession = flagPreferences.newSessionFlag.get();
        if (newSession) {
            startSession(inBackground, timestamp);
        }
    }

    public final void startSession(boolean inBackground, long timestamp) {
        zzkd sessionManager = (zzkd) target;
        sessionManager.r();
        // When e() on the owner returns false, nothing changes: neither the timestamp nor the flag
        // is written.
        if (!((zzfv) sessionManager.b).e()) {
            return;
        }
        SessionPreferences preferences = ((zzfv) sessionManager.b).h;
        zzfv.h(preferences);
        preferences.lastSessionTimestamp.set(timestamp);
        long l = SystemClock.elapsedRealtime();
        zzel logger = ((zzfv) sessionManager.b).i;
        zzfv.j(logger);
        logger.o.b(Long.valueOf(l), "Session started, time");
        // The session id is timestamp in whole seconds, so 5,250 ms gives 5; the same value goes
        // into the "_sid" property and the event bundle.
        l = timestamp / 1000;
        Long sessionId = Long.valueOf(l);
        zzia properties = ((zzfv) sessionManager.b).p;
        zzfv.i(properties);
        properties.G(timestamp, sessionId, "auto", "_sid");
        SessionPreferences flagPreferences = ((zzfv) sessionManager.b).h;
        zzfv.h(flagPreferences);
        // The flag is cleared here so that a later onSessionStart does not start another session
        // until the flag is set again.
        flagPreferences.newSessionFlag.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", l);
        // "_aib" is added only for a start flagged as background and only when the check through
        // g.A passes.
        if (((zzfv) sessionManager.b).g.A(null, zzdy.e0) && inBackground) {
            bundle.putLong("_aib", 1);
        }
        zzia events = ((zzfv) sessionManager.b).p;
        zzfv.i(events);
        events.y(timestamp, bundle, "auto", "_s");
        ((zzoc) zzob.b.a.zza()).getClass();
        // A second event with the stored rollout string is logged only when this check passes and
        // the string is non-empty; a null or empty string sends nothing.
        if (((zzfv) sessionManager.b).g.A(null, zzdy.i0)) {
            SessionPreferences rolloutPreferences = ((zzfv) sessionManager.b).h;
            zzfv.h(rolloutPreferences);
            String rollouts = rolloutPreferences.rolloutValue.get();
            if (!TextUtils.isEmpty(rollouts)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", rollouts);
                zzia rolloutEvents = ((zzfv) sessionManager.b).p;
                zzfv.i(rolloutEvents);
                rolloutEvents.y(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public final void cleanup() {}

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object rewindAndGet() {
        // Resets the position to 0 so every read starts from the first byte; the limit is left
        // unchanged.
        ByteBuffer byteBuffer = (ByteBuffer) target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public final Object convert(byte[] bytes) {
        // Returns an InputStream, the type getDataClass declares.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        // Borrows a 65536-byte buffer from the pool and returns it in finally on every path. The
        // loop copies in chunks of up to that size until read returns -1.
        byte[] buffer = ((ArrayPool) target).get(65536, byte[].class);
        boolean isLoggable;
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) break;
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.close();
            // success is set only after close returns, so an exception from close also makes the
            // method return false.
            success = true;
        } catch (IOException e) {
            // Nothing is logged unless that tag is enabled.
            isLoggable = Log.isLoggable("StreamEncoder", Log.DEBUG);
            if (isLoggable) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // After a successful close this second close has no effect; it matters when an
            // exception left the stream open.
            if (fileOutputStream != null) { try { fileOutputStream.close(); } catch (IOException e) {} }
            ((ArrayPool) target).put(buffer);
        }
        return success;
    }

    /**
     * The lookup runs under the cache's own lock; on a miss the regex is compiled and stored, and
     * two threads missing at once may both compile it.
     */
    public final Pattern getPattern(String regex) {
        CacheConfig cache = (CacheConfig) this.target;
        Object cached;
        synchronized (cache) {
            cached = ((LinkedHashMap) cache.map).get(regex);
        }
        Pattern pattern = (Pattern) cached;
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            ((CacheConfig) this.target).put(regex, pattern);
        }
        return pattern;
    }

    /**
     * Cancels any running exit animation, then runs the enter animation only if the view is
     * INVISIBLE. A VISIBLE or GONE view keeps its state, apart from the cancel.
     */
    public final void startAnimation() {
        ViewAnimationController controller = (ViewAnimationController) target;
        controller.exitAnimator.cancel();
        View view = controller.view;
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            controller.prepareEnter();
            controller.enterAnimator.start();
        }
    }

    // endregion
}

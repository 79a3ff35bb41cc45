/*
 * Runs one of many unrelated actions, chosen by the integer type given at construction, against a
 * target object that each case casts to the type it needs. The actions include a connection pool
 * cleanup loop, a task queue drain loop, an RPC timeout, a cancel notification, an install
 * referrer report, showing an in-app message window, saving a queue to preferences, toggling
 * screen orientation, refreshing a list adapter, a once-a-second progress tick, and closing a
 * stream pair. The type and the target's runtime class must match, or the cast in the chosen case
 * fails.
 */
package app.http;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzfs;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.stats.WakeLock;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.telralor.ui.fragment.TelralorListFragment;
import com.prilavel.playsound.PlaySound;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

import bindings.MessageBinding;
import bindings.SwipeableBinding;
import holders.TaskHolder;
import inapp.MessageDisplay;
import inapp.ShowMessageTask;
import messaging.PreferenceQueue;
import messaging.ServiceRequest;
import overlay.DismissTouchListener;
import overlay.DisplaySettings;
import overlay.MessageAnimator;
import overlay.OverlayWindow;
import overlay.SlideInListener;
import overlay.SlidePosition;
import overlay.WindowTouchListener;
import queue.Task;
import queue.TaskQueue;
import storage.PersistedConfig;
import streams.ErrorHandler;
import streams.StreamConnection;

public final class DispatchTask implements Runnable {
    public final int taskType;
    public final Object target;

    public DispatchTask(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    // Runs pool cleanup until it reports nothing left, sleeping for the returned nanoseconds in between
    private void waitLoop() {
        while (true) {
            // cleanup returns -1 to end the loop and a positive wait in nanoseconds otherwise. A
            // result of 0 starts the next cleanup at once, without waiting.
            long waitNanos = ((ConnectionPool) target).cleanup(System.nanoTime());
            if (waitNanos == -1) {
                return;
            }
            if (waitNanos > 0) {
                // The wait is split into milliseconds and leftover nanoseconds for Object.wait, so
                // 1,500,000 ns gives millis 1 and nanos 500,000.
                long millis = waitNanos / 1000000;
                long nanos = waitNanos - (1000000 * millis);
                ConnectionPool pool = (ConnectionPool) target;
                // wait needs the pool's monitor. An interrupt is swallowed and the loop just runs
                // cleanup again.
                synchronized (pool) {
                    try {
                        ((ConnectionPool) target).wait(millis, (int) nanos);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }

    /**
     * The listener is read and invoked while holding the holder's lock, so it can't be swapped out
     * between the null check and the call.
     */
    private void notifyCanceled() {
        synchronized (((TaskHolder) target).lock) {
            OnCanceledListener onCanceledListener = (OnCanceledListener) ((TaskHolder) target).listener;
            if (onCanceledListener != null) {
                onCanceledListener.onCanceled();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.taskType;
        int currentPosition = 0;
        switch (type) {
            case 0:
                waitLoop();
                return;
            case 1:
                com.bumptech.glide.r_2 requestTracker = (com.bumptech.glide.r_2) this.target;
                requestTracker.c.e(requestTracker);
                return;
            case 2:
                TaskQueue taskQueue = (TaskQueue) this.target;
                taskQueue.getClass();
                // The thread keeps draining the queue until interrupted, then re-sets its
                // interrupt status and returns.
                while (true) {
                    try {
                        while (true) {
                            taskQueue.handle((Task) taskQueue.queue.remove());
                        }
                    } catch (InterruptedException ignored) {
                        Thread currentThread = Thread.currentThread();
                        currentThread.interrupt();
                        return;
                    }
                }
            case 3:
                // trySetException succeeds only if the task is not already complete, so the
                // warning is logged only when the timeout actually wins.
                if (((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 4:
                zaaw client = (zaaw) this.target;
                client.getClass();
                client.getClass();
                throw null;
            case 5:
                ((zabq) this.target).g();
                return;
            case 6:
                ((zact) this.target).g.b(new ConnectionResult(4));
                return;
            case 7:
                zzr referrerState = ((zzia) this.target).o;
                zzfv service = referrerState.a;
                zzfs scheduler = service.j;
                zzfv.j(scheduler);
                scheduler.r();
                // Nothing is reported or reset unless this first check passes.
                if (referrerState.b()) {
                    if (referrerState.c()) {
                        zzia analytics = service.p;
                        PersistedConfig config = service.h;
                        zzfv.h(config);
                        config.cachedReferrer.set(null);
                        // With no usable referrer, the event carries "(not set)" for source and
                        // medium and a "_cc" value of 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        zzfv.i(analytics);
                        analytics.x("auto", "_cmpx", bundle);
                    } else {
                        zzia analytics2 = service.p;
                        PersistedConfig config2 = service.h;
                        zzfv.h(config2);
                        String referrer = config2.cachedReferrer.get();
                        // An empty or null cached referrer is only logged, but it is still cleared
                        // below.
                        if (TextUtils.isEmpty(referrer)) {
                            zzel logger = service.i;
                            zzfv.j(logger);
                            logger.h.a("Cache still valid but referrer not found");
                        } else {
                            // Rounds the stored timestamp down to a whole hour and subtracts one
                            // hour, so 7,250,000 ms gives 2 hours, minus 1, which is 3,600,000.
                            long timestamp = ((config2.referrerTimestamp.get() / 3600000) - 1) * 3600000;
                            Uri uri = Uri.parse(referrer);
                            Bundle bundle2 = new Bundle();
                            Pair pair = new Pair(uri.getPath(), bundle2);
                            // Every query parameter of the cached referrer URI is copied into the
                            // event bundle as a string.
                            for (String str : uri.getQueryParameterNames()) {
                                bundle2.putString(str, uri.getQueryParameter(str));
                            }
                            ((Bundle) pair.second).putLong("_cc", timestamp);
                            String str2 = (String) pair.first;
                            // Falls back to "app" as the event origin when the URI has no path.
                            if (str2 == null) {
                                str2 = "app";
                            }
                            zzfv.i(analytics2);
                            analytics2.x(str2, "_cmp", (Bundle) pair.second);
                        }
                        // The cached referrer is cleared once it has been reported.
                        config2.cachedReferrer.set(null);
                    }
                    PersistedConfig config3 = service.h;
                    zzfv.h(config3);
                    // Both branches reset the stored timestamp to 0, so the same referrer is not
                    // handled twice.
                    config3.referrerTimestamp.set(0L);
                    return;
                }
                return;
            case 8:
                ((WakeLock) this.target).d();
                return;
            case 9:
                notifyCanceled();
                return;
            case 10:
                ShowMessageTask showTask = (ShowMessageTask) this.target;
                MessageBinding binding = showTask.binding;
                OverlayWindow overlayWindow = showTask.display.overlayWindow;
                Activity activity = showTask.activity;
                MessageBinding current = overlayWindow.current;
                // A new message is shown only when none is recorded or the recorded one's root
                // view is no longer on screen.
                if (current == null || !current.getRootView().isShown()) {
                    if (activity.isFinishing()) {
                        com.bumptech.glide.ApiClientBase.G("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    } else {
                        DisplaySettings settings = binding.getSettings();
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(settings.windowWidth.intValue(), settings.windowHeight.intValue(), 1003, settings.windowFlags.intValue(), -3);
                        Rect insets = OverlayWindow.getInsets(activity);
                        // When the gravity includes Gravity.TOP (48), the window is moved down by
                        // the top inset so it clears the status area.
                        if ((settings.windowGravity.intValue() & 48) == 48) {
                            layoutParams.y = insets.top;
                        }
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = settings.windowGravity.intValue();
                        layoutParams.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(binding.getRootView(), layoutParams);
                        Rect margins = OverlayWindow.getInsets(activity);
                        com.bumptech.glide.ApiClientBase.F("Inset (top, bottom)", margins.top, margins.bottom);
                        com.bumptech.glide.ApiClientBase.F("Inset (left, right)", margins.left, margins.right);
                        // Only swipeable bindings get a touch listener. A full-width window (-1,
                        // MATCH_PARENT) gets the plain dismiss listener, and any other width gets
                        // WindowTouchListener, which also receives the layout params and window
                        // manager.
                        if (binding instanceof SwipeableBinding) {
                            com.google.android.gms.internal.measurement.KindRepository dismissCallback = new com.google.android.gms.internal.measurement.KindRepository(20, overlayWindow, binding);
                            DismissTouchListener touchListener = settings.windowWidth.intValue() == -1 ? new DismissTouchListener(binding.getDialogView(), dismissCallback) : new WindowTouchListener(binding.getDialogView(), dismissCallback, layoutParams, windowManager, binding);
                            binding.getDialogView().setOnTouchListener(touchListener);
                        }
                        // Recording the binding makes a later show attempt see it and back off
                        // while it is still shown.
                        overlayWindow.current = binding;
                    }
                } else {
                    com.bumptech.glide.ApiClientBase.G("Fiam already active. Cannot show new Fiam.");
                }
                // This check runs whether or not the window was added above.
                if (showTask.binding.getSettings().animate) {
                    MessageDisplay display = showTask.display;
                    MessageAnimator animator = display.animator;
                    Application application = display.application;
                    ViewGroup rootView = showTask.binding.getRootView();
                    SlidePosition position = SlidePosition.TOP;
                    animator.getClass();
                    // The view starts fully transparent and is moved to the TOP slide point in 1
                    // ms. SlideInListener is attached to that animation.
                    rootView.setAlpha(0.0f);
                    Point point = SlidePosition.getPoint(position, rootView);
                    rootView.animate().translationX(point.x).translationY(point.y).setDuration(1L).setListener(new SlideInListener(rootView, application));
                    return;
                }
                return;
            case 11:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                if (firebaseMessaging.f.e()) {
                    firebaseMessaging.f();
                    return;
                }
                return;
            case 12:
                PreferenceQueue preferenceQueue = (PreferenceQueue) this.target;
                // Locking the deque keeps it from changing while it is being written out.
                synchronized (((ArrayDeque) preferenceQueue.items)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
                    String key = (String) preferenceQueue.key;
                    // Each item is followed by the separator, trailing one included, so ["a","b"]
                    // with "," is stored as "a,b,".
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = ((ArrayDeque) preferenceQueue.items).iterator();
                    while (iterator.hasNext()) {
                        String item = (String) iterator.next();
                        builder.append(item);
                        builder.append((String) preferenceQueue.separator);
                    }
                    // commit writes synchronously, still inside the lock.
                    editor.putString(key, builder.toString()).commit();
                    break;
                }
            case 13:
                ServiceRequest request = (ServiceRequest) this.target;
                String action = request.intent.getAction();
                // String.valueOf turns a null action into "null", so the message is always built.
                Log.w("FirebaseMessaging", new StringBuilder(String.valueOf(action).length() + 61).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                request.completion.a.r(null);
                return;
            case 14:
                DoaActivity doaActivity = (DoaActivity) this.target;
                // Flips the toolbar's portrait flag and applies the new value: true gives 1
                // (portrait) and false gives 0 (landscape).
                doaActivity.setRequestedOrientation((doaActivity.getDoaToolbar().portrait ^= true) ? 1 : 0);
                return;
            case 15:
                TelralorListFragment telralorListFragment = (TelralorListFragment) this.target;
                // Counts the items added since the last refresh. A list of 30 with an end position
                // of 20 gives 10.
                int size = TelralorListFragment.getDataListTelralor(telralorListFragment).size() - TelralorListFragment.getPositionEndOfList(telralorListFragment);
                // With no previous end position the whole adapter is refreshed. Otherwise only the
                // new range, starting at the old end, is announced as inserted.
                if (TelralorListFragment.getPositionEndOfList(telralorListFragment) == 0) {
                    TelralorListFragment.getTelralorListAdapter(telralorListFragment).notifyDataSetChanged();
                } else {
                    TelralorListFragment.getTelralorListAdapter(telralorListFragment).notifyItemRangeInserted(TelralorListFragment.getPositionEndOfList(telralorListFragment), size);
                }
                // The end position moves to the current list size, ready for the next load.
                TelralorListFragment.setPositionEndOfList(telralorListFragment, TelralorListFragment.getDataListTelralor(telralorListFragment).size());
                TelralorListFragment.dismissDialog(telralorListFragment);
                return;
            case 16:
                PlaySound playSound = (PlaySound) this.target;
                // Reposts itself every 1000 ms while audio is playing and the notification is
                // showing with progress enabled. Once any of these is false it is not posted
                // again, and the ticking stops.
                if (playSound.isPlaying() && playSound.mediaNotificationManager.showing && playSound.mediaNotificationManager.progressEnabled) {
                    int range = playSound.getPlayer().getEndTime() - playSound.getPlayer().getStartTime();
                    MediaPlayer mediaPlayer = playSound.getPlayer().mediaPlayer;
                    if (mediaPlayer != null) {
                        // currentPosition stays 0 when there is no media player.
                        currentPosition = mediaPlayer.getCurrentPosition();
                    }
                    int elapsed = currentPosition - playSound.getPlayer().getStartTime();
                    if (range > 0 && elapsed >= 0) {
                        playSound.progressHandler.postDelayed(this, 1000L);
                        return;
                    }
                    playSound.progressHandler.postDelayed(this, 1000L);
                    return;
                }
                return;
            default:
                StreamConnection connection = (StreamConnection) this.target;
                connection.owner.getClass();
                // Source and sink are closed in separate try blocks, so the sink is still closed
                // if closing the source fails. Each IOException goes to the connection's error
                // handler.
                try {
                    if (((StreamConnection) this.target).source != null) {
                        ((StreamConnection) this.target).source.close();
                    }
                } catch (IOException e) {
                    ((ErrorHandler) connection.errorHandler).onError(e);
                }
                try {
                    if (((StreamConnection) this.target).sink != null) {
                        ((StreamConnection) this.target).sink.close();
                        return;
                    }
                    return;
                } catch (IOException e) {
                    ((ErrorHandler) connection.errorHandler).onError(e);
                    return;
                }
        }
    }
}

package androidx.room;

import android.os.Handler;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.download.AppTaskHelper;
import app.runner.PathRunnable;

/**
 * The app's own background step (not a Room class; the shrinker put it under Room's package): runs
 * the work on the helper's executor and hands its result to the callback on the helper's main-thread
 * Handler.
 */
public final class BackgroundWorkRunnable implements Runnable {
    public final AppTaskHelper helper;
    public final PathRunnable work;
    public final int kind;
    public final ResultCallback callback;

    public BackgroundWorkRunnable(AppTaskHelper helper, PathRunnable work, int kind, ResultCallback callback) {
        this.helper = helper;
        this.work = work;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<String> result = work.call();
        ((Handler) helper.secondary).post(() -> callback.onResult(result));
    }
}

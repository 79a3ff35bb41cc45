package app.listeners;

import android.graphics.drawable.Drawable;

import app.image.load.ActionRunnable;
import app.image.target.ResourceTarget;
import com.prilavel.news.ui.ShowImageActivity;

public final class ShowImageDrawableCallback extends ResourceTarget
{
    public final ShowImageActivity activity;

    public ShowImageDrawableCallback(final ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(final Object resource) {
        // Each ready resource starts its own thread. A non-Drawable resource throws
        // ClassCastException before the thread starts.
        new Thread(new ActionRunnable(24, this, (Drawable)resource)).start();
    }
}

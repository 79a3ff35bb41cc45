/*
 * Glide target for ShowImageActivity that passes each ready drawable, together with this target,
 * to an ActionRunnable that runs off the calling thread.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import app.image.load.ActionRunnable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilavel.news.ui.ShowImageActivity;

public final class ShowImageDrawableCallback extends CustomTarget<Drawable>
{
    public final ShowImageActivity activity;

    public ShowImageDrawableCallback(final ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
        // Each ready resource starts its own thread.
        new Thread(new ActionRunnable(24, this, resource)).start();
    }

    /**
     * There is nothing to release here, since this target keeps no drawable of its own.
     */
    @Override
    public final void onLoadCleared(final Drawable placeholder) {
    }
}

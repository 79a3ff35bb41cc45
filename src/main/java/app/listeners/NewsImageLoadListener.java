/*
 * Glide request listener that records, for each image slot, whether a news image loaded. It writes
 * into the activity's load-state array at position and hides that slot's progress bar. Success
 * goes through markImageLoaded() and failure writes false directly; both callbacks return false,
 * so Glide still applies its usual result or error handling to the target. The two mode branches
 * do the same work in every method.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilavel.news.ui.ContentNewsActivity;

public final class NewsImageLoadListener implements RequestListener
{
    /**
     * Selects a branch, but the branches are identical, so any value behaves the same.
     */
    public final int mode;
    public final ContentNewsActivity activity;
    /**
     * Index into the array returned by ContentNewsActivity.getImageLoadStates.
     */
    public final int position;
    public final ProgressBar progressBar;

    public NewsImageLoadListener(final ContentNewsActivity activity, final int position, final ProgressBar progressBar, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
        this.progressBar = progressBar;
    }

    /**
     * Marks the image at position as loaded and hides the progress bar. position
     * must be inside the state array, or this throws ArrayIndexOutOfBoundsException.
     */
    public final boolean markImageLoaded() {
        switch (this.mode) {
            case 0: {
                ContentNewsActivity.getImageLoadStates(this.activity)[this.position] = true;
                this.progressBar.setVisibility(View.GONE);
                return false;
            }
            default: {
                ContentNewsActivity.getImageLoadStates(this.activity)[this.position] = true;
                this.progressBar.setVisibility(View.GONE);
                return false;
            }
        }
    }

    @Override
    public final boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean isFirstResource) {
        switch (this.mode) {
            case 0: {
                // Writing false also resets a slot that an earlier load had marked true.
                ContentNewsActivity.getImageLoadStates(this.activity)[this.position] = false;
                // The bar is hidden on failure too, so it does not keep spinning after an error.
                this.progressBar.setVisibility(View.GONE);
                return false;
            }
            default: {
                ContentNewsActivity.getImageLoadStates(this.activity)[this.position] = false;
                this.progressBar.setVisibility(View.GONE);
            }
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        switch (this.mode) {
            case 0: {
                final Drawable drawable = (Drawable)resource;
                this.markImageLoaded();
                // Returning false lets Glide go on to put the drawable into the target.
                return false;
            }
            default: {
                final Drawable drawable = (Drawable)resource;
                this.markImageLoaded();
            }
        }
        return false;
    }
}

/*
 * Glide request listener for ShowImageActivity that reports whether an image loaded through
 * setSuccesInLoadImage and hides the given progress bar. Success goes through setProgressVisible()
 * and failure is handled inline, with the same mode rules on both paths. Every callback returns
 * false, leaving Glide's normal target handling in place.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilavel.news.ui.ShowImageActivity;

public final class ShowImageLoadListener implements RequestListener
{
    /**
     * Mode 0 records every result. Any other value records only when progressBar is the
     * load_progerss_small bar, but still hides whatever bar it holds.
     */
    public final int mode;
    public final ShowImageActivity activity;
    /**
     * In the non-zero modes its view id matters, not just its visibility.
     */
    public final ProgressBar progressBar;

    public ShowImageLoadListener(final ShowImageActivity activity, final ProgressBar progressBar, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * Despite its name, this always hides the bar. Mode 0 always records success;
     * other modes record it only for the load_progerss_small bar.
     */
    public final boolean setProgressVisible() {
        switch (this.mode) {
            case 0: {
                ShowImageActivity.setSuccesInLoadImage(this.activity, true);
                this.progressBar.setVisibility(View.GONE);
                return false;
            }
            default: {
                // R.id.load_progerss_small, the bar ShowImageActivity.LoadFromWeb passes
                if (this.progressBar.getId() == com.prilavel.babonnaeim.R.id.load_progerss_small) {
                    ShowImageActivity.setSuccesInLoadImage(this.activity, true);
                }
                this.progressBar.setVisibility(View.GONE);
                return false;
            }
        }
    }

    @Override
    public final boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean isFirstResource) {
        switch (this.mode) {
            case 0: {
                ShowImageActivity.setSuccesInLoadImage(this.activity, false);
                this.progressBar.setVisibility(View.GONE);
                return false;
            }
            default: {
                // R.id.load_progerss_small, the bar ShowImageActivity.LoadFromWeb passes
                if (this.progressBar.getId() == com.prilavel.babonnaeim.R.id.load_progerss_small) {
                    ShowImageActivity.setSuccesInLoadImage(this.activity, false);
                }
                // The bar is hidden even when the result is not recorded, so other bars still stop
                // after an error.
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
                // Goes through setProgressVisible(), so success follows the same id check as
                // failure.
                this.setProgressVisible();
                return false;
            }
            default: {
                final Drawable drawable2 = (Drawable)resource;
                this.setProgressVisible();
            }
        }
        // Returning false leaves the event unconsumed, so Glide still sets the drawable on its
        // target.
        return false;
    }
}

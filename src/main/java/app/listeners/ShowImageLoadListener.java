package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import app.image.listener.ImageRequestListener;
import app.image.load.LoadException;
import app.image.source.ImageDataSource;
import app.image.target.ImageTarget;
import com.prilavel.news.ui.ShowImageActivity;

/**
 * Reports image load success to ShowImageActivity and hides the progress bar.
 */
public final class ShowImageLoadListener implements ImageRequestListener
{
    public final int mode;
    public final ShowImageActivity activity;
    public final ProgressBar progressBar;

    public ShowImageLoadListener(final ShowImageActivity activity, final ProgressBar progressBar, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * Despite its name, this always hides the bar (8 is View.GONE). Mode 0 always records success;
     * other modes record it only for the pvShowImage bar.
     */
    public final boolean setProgressVisible() {
        switch (this.mode) {
            case 0: {
                ShowImageActivity.setSuccesInLoadImage(this.activity, true);
                this.progressBar.setVisibility(8);
                return false;
            }
            default: {
                // R.id.pvShowImage
                if (this.progressBar.getId() == 2131362884) {
                    ShowImageActivity.setSuccesInLoadImage(this.activity, true);
                }
                this.progressBar.setVisibility(8);
                return false;
            }
        }
    }

    /**
     * Mirrors setProgressVisible with false: failure is recorded under the same mode rule, and the
     * bar is hidden either way.
     */
    @Override
    public final void onLoadFailed(final LoadException ex) {
        switch (this.mode) {
            case 0: {
                ShowImageActivity.setSuccesInLoadImage(this.activity, false);
                this.progressBar.setVisibility(8);
                return;
            }
            default: {
                // R.id.pvShowImage
                if (this.progressBar.getId() == 2131362884) {
                    ShowImageActivity.setSuccesInLoadImage(this.activity, false);
                }
                this.progressBar.setVisibility(8);
            }
        }
    }

    @Override
    public final void onResourceReady(final Object resource, final Object model, final ImageTarget target, final ImageDataSource dataSource, final boolean isFirstResource) {
        switch (this.mode) {
            case 0: {
                // A non-Drawable resource throws ClassCastException here.
                final Drawable drawable = (Drawable)resource;
                this.setProgressVisible();
                return;
            }
            default: {
                final Drawable drawable2 = (Drawable)resource;
                this.setProgressVisible();
            }
        }
    }
}

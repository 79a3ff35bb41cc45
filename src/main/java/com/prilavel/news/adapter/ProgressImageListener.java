/*
 * Mode 0 is used by AdapterListNews with the adapter as target and only hides the bar. Any other
 * mode also tells ShowBigImageActivity whether the image loaded, but only when the bar has the id
 * item_news_pb_show_photo, and target must then be that activity. Every callback returns false,
 * leaving Glide to apply the result to its own target.
 */
package com.prilavel.news.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.prilavel.ticket.ui.ShowBigImageActivity;


import com.prilavel.babonnaeim.R;
// Hides the progress bar when a load ends; modes other than 0 also report the result to ShowBigImageActivity.
public final class ProgressImageListener implements RequestListener<Object> {
    public final int mode;
    /**
     * Cast to ShowBigImageActivity only outside mode 0 and only for the item_news_pb_show_photo
     * bar; in every other case it is not read.
     */
    public final Object target;
    public final ProgressBar progressBar;

    public ProgressImageListener(Object target, ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.target = target;
        this.progressBar = progressBar;
    }

    /**
     * Success path used by both branches of onResourceReady.
     */
    public final boolean hideProgress() {
        switch (this.mode) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                return false;
            default:
                // Outside mode 0 this reports true, while onLoadFailed reports false for the same
                // bar.
                if (this.progressBar.getId() == R.id.item_news_pb_show_photo) {
                    ShowBigImageActivity.setSuccessInLoadImage((ShowBigImageActivity) this.target, true);
                }
                this.progressBar.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<Object> target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                return false;
            default:
                if (this.progressBar.getId() == R.id.item_news_pb_show_photo) {
                    // On failure the activity is told that the image did not load.
                    ShowBigImageActivity.setSuccessInLoadImage((ShowBigImageActivity) this.target, false);
                }
                this.progressBar.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> requestTarget, DataSource dataSource, boolean isFirst) {
        switch (this.mode) {
            case 0:
                // Both branches delegate, so the mode is checked only inside hideProgress.
                return hideProgress();
            default:
                return hideProgress();
        }
    }
}

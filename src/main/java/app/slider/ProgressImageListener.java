/*
 * Glide request listener that swaps a loading spinner for its image view when a load finishes. A
 * successful load does this in every mode. A failed load does it in every mode except 1, where
 * both views stay as they were. Both callbacks return false, so Glide still applies the resource
 * or error to the target itself.
 */
package app.slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressImageListener implements RequestListener {
    /**
     * 1 keeps the spinner showing after a failure; every other value behaves like 0.
     */
    private final int mode;

    private final ProgressBar progressBar;
    private final ImageView imageView;

    public ProgressImageListener(ProgressBar progressBar, ImageView imageView, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException loadException, Object model, Target target, boolean isFirstResource) {

        switch (mode) {
            case 0:
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
            default:
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Both switch cases do the same work; onResourceReady returns its false in every mode.
     */
    public boolean showImageHideProgress() {
        switch (mode) {
            case 0:
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

        switch (mode) {
            case 0:
                return showImageHideProgress();
            default:
                return showImageHideProgress();
        }
    }
}

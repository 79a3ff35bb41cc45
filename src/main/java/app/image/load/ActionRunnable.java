package app.image.load;

import android.graphics.drawable.Drawable;

import java.io.File;

import app.listeners.ShowImageDrawableCallback;
import cache.ImageCacheKey;
import com.prilavel.news.ui.ShowImageActivity;

/**
 * Background work started by the image screens; kind 24 writes the full-size news image to the
 * Pictures folder (ShowImageActivity.getSaveFile).
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ActionRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                ShowImageActivity activity = ((ShowImageDrawableCallback) target).activity;
                File file = new File(ShowImageActivity.getSaveFile(activity));
                // the app's Pictures subfolder is made by the first save
                file.getParentFile().mkdirs();
                ImageCacheKey.saveDrawable((Drawable) value, file);
                return;
            default:
                return;
        }
    }
}

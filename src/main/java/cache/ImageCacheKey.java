package cache;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import app.files.FileManager;
import app.target.ImageSaveTarget;

/**
 * Writes a news-list card image to the image cache as "<cache dir><imageId>_<fileName>", the path
 * the news list looks for before loading from the web.
 */
public final class ImageCacheKey extends CustomTarget<Drawable> {
    public final FileManager fileManager;
    public String fileName;
    public int imageId;

    public ImageCacheKey(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        ImageSaveTarget.saveDrawable(resource, new File(fileManager.getImageCacheDirectory() + imageId + "_" + fileName));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

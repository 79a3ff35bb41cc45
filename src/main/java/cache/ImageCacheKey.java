/*
 * Glide target that saves a loaded drawable to disk as a JPEG in the image cache. Callers must set
 * imageId and fileName before the load completes, because onResourceReady builds the path from
 * them at that moment. saveDrawable does the conversion and the write, and it can also be called
 * on its own.
 */
package cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.files.FileManager;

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
        // The cache directory is joined to the name with no separator added; e.g. imageId 7 and
        // fileName a.jpg give <dir>7_a.jpg.
        saveDrawable(resource, new File(fileManager.getImageCacheDirectory() + imageId + "_" + fileName));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /** Writes the drawable's picture to the file as a JPEG. */
    public static void saveDrawable(Drawable drawable, File file) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables that are not bitmaps are drawn onto a new ARGB bitmap. Math.max(1, ...)
            // keeps the size at least 1x1, because the intrinsic size is -1 when a drawable has
            // none, and createBitmap rejects sizes of zero or less.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; any write error is printed and not
            // rethrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

package bitmapdecode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Told when a bitmap has been decoded. */
public interface DecodeCallbacks {
    void onDecodeComplete(Bitmap bitmap, BitmapPool pool);
}

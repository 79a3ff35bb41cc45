/*
 * Picks the data class from i: 1 gives InputStream loaders and any other value gives
 * ParcelFileDescriptor loaders.
 */
package app.glide;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamLoaderFactory extends ContextLoaderFactory {

    public StreamLoaderFactory(Context context, int i) {
        super(context, (i != 1)?ParcelFileDescriptor.class:InputStream.class);
    }

    @Override
    public void teardown() {
    }

}

/*
 * Keyed file storage contract: put takes a Glide DiskCache.Writer for a Key, get returns a File.
 */
package diskcache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** Stores files by key. */
public interface DiskCacheStore {
    void put(Key key, DiskCache.Writer writer);

    File get(Key key);
}

package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;


// Access-ordered map that drops the least recently used entry once the configured size is exceeded.
public final class LruCache extends LinkedHashMap {
    private final CacheConfig config;

    public LruCache(CacheConfig cacheConfig, int initialCapacity) {
        // accessOrder true makes reads move an entry to the end. Eviction then drops the least
        // recently accessed entry, not the oldest inserted one.
        super(initialCapacity, 0.75f, true);
        this.config = cacheConfig;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // This runs after each insertion and removes at most one entry. With maxSize 3, a fourth
        // distinct key evicts one entry.
        if (this.size() > this.config.maxSize) {
            return true;
        }
        return false;
    }
}

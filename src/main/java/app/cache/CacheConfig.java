package app.cache;

import java.util.Map;

/**
 * Size limit and backing map of a small LRU cache (the map is an LruCache built on this config).
 */
public final class CacheConfig {
    public int maxSize;
    public Map map;

    public final synchronized void put(Object key, Object value) {
        map.put(key, value);
    }
}

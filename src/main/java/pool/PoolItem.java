package pool;

/** A pair kept in a pool for reuse. */
public final class PoolItem {
    public Object first;
    public Object second;
}

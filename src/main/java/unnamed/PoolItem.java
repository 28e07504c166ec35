package unnamed;

/** A pooled key: a map that already holds an equal key gives this one back to its pool. */
public interface PoolItem {
    void release();
}

package unnamed;

/**
 * A thumbnail request DispatchCallable kind 4 hands to ThumbnailCache.load (nothing constructs
 * that kind; the code says no more of it than these fields).
 */
public final class ThumbnailTask {
    public Object source;
    public Object options;
    public Object target;
}

package unnamed;

/**
 * The thumbnails DispatchCallable kind 4 loads. Nothing constructs that kind and the code says no
 * more of this than init and load, so there is nothing to load: load answers null.
 */
public final class ThumbnailCache {
    private ThumbnailCache() {
    }

    public static void init() {
    }

    public static Object load(Object source, Object options, Object target) {
        return null;
    }
}

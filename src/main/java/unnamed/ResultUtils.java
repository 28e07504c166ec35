package unnamed;

/** Reads a result held as a plain Object: a DownloadFailure means the step failed. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failure's exception, or null when result holds a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof DownloadFailure ? ((DownloadFailure) result).exception : null;
    }

    public static Throwable getFailure(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable failureOf(Object result) {
        return exceptionOrNull(result);
    }

    /** Throws the failure's exception unchanged; returns quietly when result holds a value. */
    public static void throwOnFailure(Object result) {
        if (result instanceof DownloadFailure) {
            ResultUtils.<RuntimeException>sneakyThrow(((DownloadFailure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

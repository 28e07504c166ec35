package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Small helpers of the compiled Kotlin callers: null-safe equality, lateinit checks, and a background run. */
public final class KotlinIntrinsics {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }

    /** Runs task on the background thread, then done (when given) on the main thread. */
    public static void execute(Runnable task, Runnable done) {
        BACKGROUND.execute(() -> {
            task.run();
            if (done != null) {
                MAIN.post(done);
            }
        });
    }
}

package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background worker of the theme, wallpaper and sidebar code: one thread, tasks run in the
 * order they are handed in.
 */
public final class TaskRunner2 {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TaskRunner2");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner2() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Queues the task behind those handed in before it. */
    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Kind 4: runs the job, then posts the dispatcher to the main thread (at the front if asked). */
public final class DelayedAction2 implements Runnable {
    private final Runnable job;
    private final int kind;
    private final Runnable dispatcher;
    private final boolean atFront;

    public DelayedAction2(Runnable job, int kind, Runnable dispatcher, boolean atFront) {
        this.job = job;
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.atFront = atFront;
    }

    @Override
    public void run() {
        job.run();
        if (dispatcher != null) {
            Handler main = new Handler(Looper.getMainLooper());
            if (atFront) {
                main.postAtFrontOfQueue(dispatcher);
            } else {
                main.post(dispatcher);
            }
        }
    }
}

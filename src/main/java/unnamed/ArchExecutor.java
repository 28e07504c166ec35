package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * kind 0 runs the command right away on the calling thread. kind 1 posts it to the main thread,
 * and any other value runs it on the disk-IO executor.
 */
public final class ArchExecutor implements Executor {
    public final int kind;

    public ArchExecutor(int kind){
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch(kind){
            case 0:
            {
                command.run();
                return;
            }
            case 1:
            {
                ArchTaskExecutor.getInstance().postToMainThread(command);
                return;
            }
            default:
            {
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                return;
            }
        }

    }
}

package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * kind 0 runs the command right away on the calling thread. kind 1 hands it to ArchTaskExecutor.a,
 * and any other value to ArchTaskExecutor.b.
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
                ArchTaskExecutor.a(command);
                return;
            }
            default:
            {
                ArchTaskExecutor.b(command);
                return;
            }
        }

    }
}

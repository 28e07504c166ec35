package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Job-style contract: cancel with a cause, completion callbacks, and an explicit start.
 */
public interface CancellableTask extends ContextElement {
    void cancel(CancellationException cause);

    ChildHandle invokeOnCompletion(ChildJob handler);

    DisposableHandle invoke(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler);

    CancellationException getCancellationException();

    boolean isActive();

    boolean start();

}

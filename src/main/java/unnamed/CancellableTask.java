/*
 * Declares a job-like contract on top of ContextElement: cancel with a cause, register completion
 * or cancellation handlers that return disposable handles, read the cancellation exception, and
 * query or start the task.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

public interface CancellableTask extends ContextElement {
    void cancel(CancellationException cause);

    ChildHandle invokeOnCompletion(ChildJob handler);

    DisposableHandle invoke(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    CancellationException getCancellationException();

    boolean isActive();

    boolean start();

}

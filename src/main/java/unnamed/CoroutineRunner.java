/*
 * Keeps a lazily created coroutine scope and runs plain Runnables as coroutines in it on the IO
 * dispatcher.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineRunner {
    /**
     * The value built by ServiceFactory(0) is cast to CoroutineScope on each launch.
     */
    public static final LazyDispatcher dispatcher;

    static {
        ServiceFactory initializer = new ServiceFactory(0);
        LazyDispatcher lazyDispatcher = new LazyDispatcher(initializer);
        dispatcher = lazyDispatcher;
    }

    /**
     * Runs the runnable in a new coroutine of the shared scope, on the IO dispatcher.
     */
    public static final void launch(Runnable runnable) {
        CoroutineDispatcher defaultContextElement = Dispatchers.getIO();
        Function2 coroutineBlock = (scope, continuation) -> {
            runnable.run();
            return Unit.INSTANCE;
        };
        // CoroutineStart.DEFAULT schedules the block at once; the returned Job is dropped, so
        // callers cannot wait for it or cancel it through this method.
        BuildersKt.launch((CoroutineScope) dispatcher.getValue(), defaultContextElement, CoroutineStart.DEFAULT, coroutineBlock);
    }
}

package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;

/**
 * Launches Callables on a single static scope shared by all callers: a supervisor job on the
 * default dispatcher, so one failing Callable does not cancel the others.
 */
public abstract class AsyncLaunch {
    public static final CoroutineScopeWrapper scope = new CoroutineScopeWrapper(
            SupervisorKt.SupervisorJob(null).plus(AppConstants.DEFAULT_VALUE));

    public static final void launchIn(CoroutineScope coroutineScopeWrapper, Callable callable) {
        BuildersKt.launch(coroutineScopeWrapper, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> {
                    try {
                        callable.call();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Every call goes through the same static scope, with no per-caller scope.
     */
    public static void launch(Callable call) {
        launchIn(scope, call);
    }
}

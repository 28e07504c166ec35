package unnamed;

import java.util.concurrent.Callable;

/**
 * Launches Callables on a single static scope shared by all callers.
 */
public abstract class AsyncLaunch {
    public static final CoroutineScopeWrapper scope = ResultValue.wrapScope(
            ContextUtils.combine(CoroutineResultUtils.defaultContext(), AppConstants.DEFAULT_VALUE));

    public static final void launchIn(LaunchScope coroutineScopeWrapper, Callable callable) {
        TaskDispatcher dispatcher = AppConstants.DEFAULT_VALUE;
        CoroutineResultUtils.launchWithDefaults(coroutineScopeWrapper, EmptyContext.INSTANCE, new ColorOptionsLoader(callable, null, 1), 2);
    }

    /**
     * Every call goes through the same static scope, with no per-caller scope.
     */
    public static void launch(Callable call) {
        launchIn(scope, call);
    }
}

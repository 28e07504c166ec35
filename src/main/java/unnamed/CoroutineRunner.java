package unnamed;

/**
 * Launches runnables on a shared scope. The scope is created on the first getValue, which is the
 * first launch.
 */
public abstract class CoroutineRunner {
    public static final LazyDispatcher dispatcher;

    static {
        TaskRunnable3 initializer = new TaskRunnable3(0);
        LazyDispatcher lazyDispatcher = new LazyDispatcher(initializer);
        dispatcher = lazyDispatcher;
    }

    public static final void launch(Runnable runnable) {
        DefaultContextElement defaultContextElement = DefaultContextElement.instance;
        CoroutineBlock coroutineBlock = new CoroutineBlock(new RunnableWrapper(runnable, null), null, 1);
        CoroutineResultUtils.launch((CoroutineScope) dispatcher.getValue(), defaultContextElement, coroutineBlock, 2);
    }
}

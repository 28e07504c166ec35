package unnamed;

/**
 * Hands back the given context unchanged. toString is for display only.
 */
public final class CoroutineScopeWrapper implements ExecutionScope {
    public final ExecutionContext coroutineContext;

    public CoroutineScopeWrapper(ExecutionContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}

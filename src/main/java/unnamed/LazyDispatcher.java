package unnamed;

/**
 * A value that its initializer builds on the first getValue(), once, under a lock; later calls
 * return the same value (Kotlin's synchronized lazy).
 */
public final class LazyDispatcher {
    private static final Object UNSET = new Object();

    private ActionSupplier initializer;
    private volatile Object value = UNSET;

    public LazyDispatcher(ActionSupplier initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // Dropped once used, so whatever it holds can be collected.
                initializer = null;
            }
            return value;
        }
    }

    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}

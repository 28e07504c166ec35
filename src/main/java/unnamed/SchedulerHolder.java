/*
 * Exposes one LazyDispatcher built from ServiceFactory(9), created once when the class is
 * initialized.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final LazyDispatcher scheduler;

    static {
        ServiceFactory initializer = new ServiceFactory(9);
        LazyDispatcher lazyDispatcher = new LazyDispatcher(initializer);
        scheduler = lazyDispatcher;
    }
}

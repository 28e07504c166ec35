package unnamed;

/**
 * The registrars found by service loading, each list read once on first use: primaryEntries the
 * ThemeRegistrars (ServiceFactory kind 6), secondaryEntries the ImageRegistrars (kind 7).
 * ServiceFactory kinds 4 and 5 order them.
 */
public final class ThemeStore {
    public static final LazyDispatcher primaryEntries = new LazyDispatcher(new ServiceFactory(6));
    public static final LazyDispatcher secondaryEntries = new LazyDispatcher(new ServiceFactory(7));

    private ThemeStore() {
    }
}

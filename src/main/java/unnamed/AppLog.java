package unnamed;

/** Holds the program's shared {@link Logger}. */
public final class AppLog {
    public static final Logger logger = Logger.INSTANCE;

    private AppLog() {
    }
}

package unnamed;

/** Log level of the ad code; the callbacks read it before their (removed) log lines. */
public final class AdDebug {
    public static int level = 0;

    private AdDebug() {
    }
}

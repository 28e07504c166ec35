package unnamed;

/** Holds the launcher's trace log (Debug.log.tag("X"); TraceLog.d(...)). */
public final class Debug {
    public static final TraceLog log = new TraceLog();

    private Debug() {
    }
}

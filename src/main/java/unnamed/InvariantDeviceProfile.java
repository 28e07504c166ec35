package unnamed;

/**
 * The process-wide device profile the start sequence (UiTaskRunnable kind 0, which
 * nothing constructs) initialises; the code says no more of it than these members.
 */
public final class InvariantDeviceProfile {
    private static InvariantDeviceProfile instance;

    /** The name given at init. */
    public String name;

    public static synchronized InvariantDeviceProfile getInstance() {
        if (instance == null) {
            instance = new InvariantDeviceProfile();
        }
        return instance;
    }

    public void init(String name) {
        this.name = name;
    }
}

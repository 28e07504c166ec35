package unnamed;

/** What DeferredTask2's default kind asks of its runnable: the launcher that holds the payload, or null. */
public interface LauncherOwner {
    LauncherHolder resolve(LauncherHolder holder);
}

package unnamed;

/** A held lock that TargetActionRunnable kind 22 hands back to the service it came from. */
public class LockObject {
    public Service service;

    /** What gives out and takes back locks. */
    public interface Service {
        void release(LockObject lock);
    }
}

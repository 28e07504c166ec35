package unnamed;

/** A Task whose single pass is runTask. */
public abstract class NamedTask extends Task {
    public NamedTask(String name, boolean cancelable) {
        super(name, cancelable);
    }

    public abstract long runTask();

    @Override
    public long runOnce() {
        return runTask();
    }
}

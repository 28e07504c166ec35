package unnamed;

/**
 * Each create call builds a fresh NamedTask with this name and flag. toString gives the name
 * alone.
 */
public final class NamedTaskFactory extends TaskFactory {
    public final String name;
    public final boolean enabled;

    public NamedTaskFactory(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final Task create(TaskNotifier notifier) {
        return new NamedTask(name, notifier, enabled);
    }

    @Override
    public final String toString() {
        return name;
    }
}

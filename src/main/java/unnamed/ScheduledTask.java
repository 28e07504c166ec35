package unnamed;

/** A task of a task queue, named for the log. */
public class ScheduledTask {
    public final String name;

    public ScheduledTask(String name) {
        this.name = name;
    }
}

package unnamed;

/** A named queue of scheduled tasks, named for the log. */
public class TaskGroup {
    public final String name;

    public TaskGroup(String name) {
        this.name = name;
    }
}

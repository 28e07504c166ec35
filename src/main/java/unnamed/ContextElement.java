package unnamed;

/**
 * An element of a coroutine context: the base of the job contract CancellableTask.
 */
public interface ContextElement {
}

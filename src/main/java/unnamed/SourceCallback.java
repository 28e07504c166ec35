/*
 * Adds no members of its own; it is CancellableTask under a separate type name.
 */
package unnamed;

public interface SourceCallback extends CancellableTask {
}

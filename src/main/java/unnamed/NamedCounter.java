/*
 * Mutable pair of a name and an int count, with no behavior of its own.
 */
package unnamed;

public final class NamedCounter {
    public String name;
    public int count;
}

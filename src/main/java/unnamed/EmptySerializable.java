/*
 * Stateless Serializable with one shared INSTANCE for callers to reuse.
 */
package unnamed;

import java.io.Serializable;

public final class EmptySerializable implements Serializable {
    public static final EmptySerializable INSTANCE = new EmptySerializable();
}

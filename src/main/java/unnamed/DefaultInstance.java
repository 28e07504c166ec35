/*
 * Provides a single shared ConfigState instance, created at class load.
 */
package unnamed;

public final class DefaultInstance extends ConfigState {
    public static final DefaultInstance instance = new DefaultInstance();
}

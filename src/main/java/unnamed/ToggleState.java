/*
 * Four states for a toggle, in declaration order from ENABLED to DISABLED.
 */
package unnamed;

public enum ToggleState {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED;
}

/*
 * Three mutable flags; interactive needs enabled plus either active or selected.
 */
package unnamed;

public final class StateFlags {
    public boolean active;
    public boolean enabled;
    public boolean selected;

    public final boolean isInteractive() {
        return (this.active || this.selected) && this.enabled;
    }
}

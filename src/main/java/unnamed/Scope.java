package unnamed;

/** A naming scope that LauncherUtils.resolveChild looks a child name up in. */
public class Scope {
    public final Scope parent;

    public Scope(Scope parent) {
        this.parent = parent;
    }
}

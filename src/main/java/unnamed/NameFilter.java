/*
 * Pseudo-class that carries only a name: accept turns down every target, and toString returns that
 * name.
 */
package unnamed;

public final class NameFilter implements PseudoClass {
    public final String name;

    public NameFilter(String name) {
        this.name = name;
    }

    @Override // unnamed.PseudoClass
    public final boolean accept(MatchTarget target) {
        return false;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}

/*
 * Pseudo-class test whose kind picks the rule: 0 is empty, 1 is root, and any other kind matches
 * no node.
 */
package unnamed;

public final class NodeFilter implements PseudoClass {
    public final int kind;

    public NodeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(Node node) {
        int i = this.kind;
        boolean matched = true;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            // Root means the node has no parent.
            if (node.parent != null) {
                matched = false;
            }
        } else if (node instanceof ContainerNode && ((ContainerNode) node).getChildren().size() != 0) {
            // A container with any children is not empty; any non-container node counts as empty.
            matched = false;
        }
        return matched;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        if (i != 0) {
            return i != 1 ? "target" : "root";
        }
        return "empty";
    }
}

/*
 * Gives each of the nine anchor positions an EdgeConstraint: corners and CENTER use
 * AnchorConstraint with a vertical and a horizontal side (both null for CENTER), and edges use
 * EdgeBalancer with one side.
 */
package unnamed;

public enum AnchorPosition {
    TOP_LEFT(new AnchorConstraint(Side.TOP, Side.LEFT, 1)),
    TOP_RIGHT(new AnchorConstraint(Side.TOP, Side.RIGHT, 1)),
    BOTTOM_LEFT(new AnchorConstraint(Side.BOTTOM, Side.LEFT, 1)),
    BOTTOM_RIGHT(new AnchorConstraint(Side.BOTTOM, Side.RIGHT, 1)),
    LEFT(new EdgeBalancer(Side.LEFT, 1)),
    TOP(new EdgeBalancer(Side.TOP, 0)),
    RIGHT(new EdgeBalancer(Side.RIGHT, 1)),
    BOTTOM(new EdgeBalancer(Side.BOTTOM, 0)),
    CENTER(new AnchorConstraint(null, null, 0));
    public final EdgeConstraint placement;
    AnchorPosition(EdgeConstraint placement) {
        this.placement = placement;
    }
}

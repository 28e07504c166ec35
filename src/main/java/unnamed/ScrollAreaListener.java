/*
 * Callbacks for entering a scroll area at a point with a direction, leaving it, and scrolling left
 * or right.
 */
package unnamed;

public interface ScrollAreaListener {
    boolean onEnterScrollArea(final int x, final int y, final int scrollDirection);
    boolean onExitScrollArea();

    void scrollLeft();
    void scrollRight();
}

/*
 * Keeps a rectangle at a fixed aspect ratio while one SwipeEdge is dragged, by resizing the
 * perpendicular pair of edges evenly and snapping them to the bounds. Mode 0 recomputes the width
 * from the height; any other mode recomputes the height from the width, with f3 as the
 * width-to-height ratio. Positions live on the shared SwipeEdge constants.
 */
package unnamed;

import android.graphics.Rect;

public final class EdgeBalancer extends EdgeConstraint {
    public final int mode;
    public final SwipeEdge edge;

    public EdgeBalancer(SwipeEdge swipeEdge, int i) {
        // Mode 1 passes the edge to the superclass as its second argument; every other mode passes
        // it as the first.
        super(i == 1 ? null : swipeEdge, i == 1 ? swipeEdge : null);
        this.mode = i;
        this.edge = swipeEdge;
    }

    @Override // unnamed.EdgeConstraint
    public final void clampToBounds(Rect rect, float f, float f2, float f3, float f4) {
        int i = this.mode;
        SwipeEdge bottom = SwipeEdge.BOTTOM;
        SwipeEdge right = SwipeEdge.RIGHT;
        SwipeEdge top = SwipeEdge.TOP;
        SwipeEdge left = SwipeEdge.LEFT;
        SwipeEdge edge = this.edge;
        switch (i) {
            case 0:
                edge.clampToBounds(rect, f, f2, f4, f3);
                float f5 = left.position;
                float f6 = top.position;
                float f7 = right.position;
                // This is the extra width the ratio needs, split half to each side. Height 100,
                // ratio 1.5 and width 120 give 30, so left moves by -15 and right by +15.
                float f8 = ((bottom.position - f6) * f3) - (f7 - f5);
                left.position = f5 - (f8 / 2.0f);
                right.position = f7 + (f8 / 2.0f);
                if (left.isNearEdge(rect, f4) && !edge.isBlocked(left, rect, f3)) {
                    // When left snaps, right shifts by the opposite of left's snap offset, and
                    // then the dragged edge is re-placed from the ratio.
                    right.offsetBy(-left.snapToBounds(rect));
                    edge.setPosition(f3);
                }
                if (right.isNearEdge(rect, f4) && !edge.isBlocked(right, rect, f3)) {
                    left.offsetBy(-right.snapToBounds(rect));
                    edge.setPosition(f3);
                    return;
                }
                return;
            default:
                edge.clampToBounds(rect, f, f2, f4, f3);
                float f9 = left.position;
                float f10 = top.position;
                float f11 = right.position;
                float f12 = bottom.position;
                float f13 = ((f11 - f9) / f3) - (f12 - f10);
                top.position = f10 - (f13 / 2.0f);
                bottom.position = f12 + (f13 / 2.0f);
                if (top.isNearEdge(rect, f4) && !edge.isBlocked(top, rect, f3)) {
                    bottom.offsetBy(-top.snapToBounds(rect));
                    edge.setPosition(f3);
                }
                if (bottom.isNearEdge(rect, f4) && !edge.isBlocked(bottom, rect, f3)) {
                    top.offsetBy(-bottom.snapToBounds(rect));
                    edge.setPosition(f3);
                    return;
                }
                return;
        }
    }
}

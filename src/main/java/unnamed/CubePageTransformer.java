/*
 * Gives workspace pages a cube-like turn while scrolling. Each time the scroll position changes,
 * pages overlapping the viewport are rotated about the Y axis, or the X axis when the workspace is
 * vertical, in proportion to their distance from the scroll offset, and their background alpha is
 * set from that rotation. When the offset lands exactly on a page boundary, every rotation is
 * reset and the background alpha is cleared. The clearing is animated for the current page and its
 * neighbours unless the workspace rests near either end.
 */
package unnamed;

import android.view.View;

import com.sp.launcher.CellLayout;
import com.sp.launcher.PagedView;

public final class CubePageTransformer implements PageTransformer {
    public static float rotationRange = 480.0f;
    public int lastPage;

    @Override
    public final void transformPage(PagedView mWorkspace, int scrollPosition) {
        int viewportWidth = mWorkspace.getViewportWidth();
        // A zero width would make the boundary test below divide by zero, and repeating the last
        // handled position skips all work.
        if (viewportWidth != 0 && this.lastPage != scrollPosition) {
            this.lastPage = scrollPosition;
            rotationRange = (float) ((viewportWidth * 8) / 9.0d);
            int scrollX = mWorkspace.getScrollX();
            for (int page = 0; page < mWorkspace.getChildCount(); page++) {
                int pageLeft = page * viewportWidth;
                if (pageLeft <= scrollX + viewportWidth && pageLeft + viewportWidth >= scrollX) {
                    View childAt = mWorkspace.getChildAt(page);
                    // With width 1080 the range is 960, so at scrollX 540 page 0 gets -5.625 and
                    // page 1 gets 5.625, each applied negated.
                    float rotation = -(((scrollX - pageLeft) / rotationRange) * 10.0f);
                    if (!(rotation > 90.0f) && !(rotation < -90.0f)) {
                        if (!mWorkspace.getVertical()) {
                            childAt.setRotationY(-rotation);
                        } else {
                            childAt.setRotationX(-rotation);
                        }
                        try {
                            // Rotation 5.625 gives 0.5625 and so alpha 0.75; the square root is
                            // floored at 0.3, and a failed cast for a child that is not a
                            // CellLayout is ignored.
                            float abs = Math.abs(rotation) / 10.0f;
                            if (abs > 1.0f) {
                                abs = (float) (abs - 1.0d);
                            }
                            ((CellLayout) childAt).setBackgroundAlpha(Math.max((float) Math.sqrt(abs), 0.3f));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            if (scrollX % viewportWidth == 0) {
                double position = scrollPosition;
                double halfWidth = viewportWidth / 2.0d;
                // no fade-out animation when resting at either end of the workspace
                int animate = (((position - halfWidth) <= 0.0d && (mWorkspace.getCurrentPage() == 0 || mWorkspace.getCurrentPage() == 1)) || ((position - (mWorkspace.getChildCount() * viewportWidth - halfWidth)) >= 0.0d && (mWorkspace.getCurrentPage() == mWorkspace.getChildCount() - 1 || mWorkspace.getCurrentPage() == mWorkspace.getChildCount() - 2))) ? 0 : 1;
                for (int page = 0; page < mWorkspace.getChildCount(); page++) {
                    View childAt2 = mWorkspace.getChildAt(page);
                    if (!mWorkspace.getVertical()) {
                        childAt2.setRotationY(0.0f);
                    } else {
                        childAt2.setRotationX(0.0f);
                    }
                    try {
                        if (animate != 0) {
                            // Only the current page and its two neighbours get the animated alpha
                            // starting at 0.3; every other page is set to 0 at once.
                            if (page == mWorkspace.getCurrentPage() || page == mWorkspace.getCurrentPage() - 1 || page == mWorkspace.getCurrentPage() + 1) {
                                ((CellLayout) childAt2).setBackgroundAlphaWithAnim(0.3f, 0.0f, -0.025f);
                            } else {
                                ((CellLayout) childAt2).setBackgroundAlpha(0.0f);
                            }
                        } else {
                            ((CellLayout) childAt2).setBackgroundAlpha(0.0f);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}

/*
 * Applies one of four scroll effects to the child pages of a PagedView, chosen by mode; reverse
 * mirrors or varies each effect. Each page's progress from getScrollProgress drives its pivot,
 * rotation, translation or scale, so transformPage has to run again whenever the scroll position
 * changes. Mode 0 turns pages in 3D by 90 degrees times progress, mode 1 by 12.5 degrees times
 * progress, and mode 2 swings pages around a distant pivot. Any other mode scales pages and, when
 * not reversed, shifts them.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.sp.launcher.Launcher;
import com.sp.launcher.PagedView;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;

public final class PageTransformers implements PageTransformer {
    public final int mode;
    /**
     * Flips the rotation sign in modes 0 to 2, picks the pivot side in mode 2, and picks the scale
     * step in the default mode.
     */
    public final boolean reverse;
    public PageTransformers(boolean reverse,int mode) {
        this.mode = mode;
        this.reverse = reverse;
    }

    @Override
    public void transformPage(PagedView page, int screenCenter) {
        int mode = this.mode;
        boolean reverse = this.reverse;
        switch (mode) {
            case 0:
                // Pages that getPageAt returns as null are skipped.
                for (int index = 0; index < page.getChildCount(); ++index) {
                    View pageView = page.getPageAt(index);
                    if (pageView != null) {
                        float progress = page.getScrollProgress(screenCenter, pageView, index);
                        // For example, progress 0.5 gives -45 degrees, or 45 when reversed.
                        float rotation = reverse ? 90.0F * progress : ((float) -90) * progress;
                        if (reverse) {
                            // Only the reversed turn sets a camera distance. It is read from
                            // resources on first use, cached in the shared ConfigHelper, and
                            // scaled by density.
                            float density = page.getDensity();
                            ConfigHelper config = ConfigHelper.getInstance(false);
                            Context context = page.getContext();
                            if (config.cameraDistance == 0) {
                                config.cameraDistance = context.getResources().getInteger(R.integer.config_cameraDistance);
                            }
                            pageView.setCameraDistance(density * config.cameraDistance);
                        }
                        // Pivot sits at the left edge for negative progress and at the right edge
                        // otherwise, vertically centred.
                        pageView.setPivotX(progress < 0.0F ? 0.0F : (float) pageView.getMeasuredWidth());
                        pageView.setPivotY((float) pageView.getMeasuredHeight() * 0.5F);
                        pageView.setRotationY(rotation);
                    }
                }
                break;
            case 1:
                for (int index = 0; index < page.getChildCount(); ++index) {
                    View pageView = page.getPageAt(index);
                    if (pageView != null) {
                        float progress = page.getScrollProgress(screenCenter, pageView, index);
                        float rotation = reverse ? 12.5F * progress : ((float) -12.5) * progress;
                        // The pivot slides from the left edge at progress -1 to the right edge at
                        // +1; for example, width 1000 at progress 0 gives 500.
                        float pivotX = (progress + 1.0F) * (float) pageView.getMeasuredWidth() * 0.5F;
                        float pivotY = (float) pageView.getMeasuredHeight() * 0.5F;
                        pageView.setPivotX(pivotX);
                        pageView.setPivotY(pivotY);
                        pageView.setRotationY(rotation);
                    }
                }
                break;
            case 2:
                ConfigHelper config = ConfigHelper.getInstance(false);
                config.getClass();
                int start;
                // When Launcher.hasCustomContentPage is set, a Workspace's first page is skipped
                // and keeps its current transform.
                start = (page instanceof Workspace) && Launcher.hasCustomContentPage ? 1 : 0;
                for (int index = start; index < page.getChildCount(); ++index) {
                    View pageView = page.getPageAt(index);
                    if (pageView != null) {
                        float progress = page.getScrollProgress(screenCenter, pageView, index);
                        float rotation = reverse ? 12.5F * progress : ((float) -12.5) * progress;
                        // pivot lies far outside the page so that the pages swing along an arc of 6.25 degrees
                        if (page.getVertical()) {
                            // Vertical paging turns the page by -rotation around a pivot beside it
                            // and shifts it by its full height times progress.
                            float translation = (float) pageView.getMeasuredHeight() * progress;
                            // Half the height over tan(6.25°); for example, a height of 1000 gives
                            // 500 / 0.1095 ≈ 4565 px.
                            float distance = pageView.getMeasuredHeight() * 0.5F / (float) Math.tan(Math.toRadians(6.25D));
                            float pivotY = (float) pageView.getMeasuredHeight() * 0.5F;
                            float pivotX = -distance;
                            // Reversed places the pivot that far left of the page, otherwise that
                            // far past its right edge.
                            if (!reverse) {
                                pivotX = pageView.getMeasuredWidth() + distance;
                            }
                            pageView.setPivotY(pivotY);
                            pageView.setPivotX(pivotX);
                            pageView.setRotation(-rotation);
                            pageView.setTranslationY(translation);
                        } else {
                            // Horizontal paging puts the pivot above the page when reversed, below
                            // it otherwise, and shifts the page by width times progress.
                            float translation = (float) pageView.getMeasuredWidth() * progress;
                            float distance = pageView.getMeasuredWidth() * 0.5F / (float) Math.tan(Math.toRadians(6.25D));
                            float pivotX = (float) pageView.getMeasuredWidth() * 0.5F;
                            float pivotY = -distance;
                            if (!reverse) {
                                pivotY = pageView.getMeasuredHeight() + distance;
                            }
                            pageView.setPivotX(pivotX);
                            pageView.setPivotY(pivotY);
                            pageView.setRotation(rotation);
                            pageView.setTranslationX(translation);
                        }
                    }
                }
                break;
            default:
                for (int index = 0; index < page.getChildCount(); ++index) {
                    View pageView = page.getPageAt(index);
                    if (pageView != null) {
                        float progress = page.getScrollProgress(screenCenter, pageView, index);
                        // Reversed shrinks by 0.2 per unit of progress, otherwise grows by 0.1;
                        // progress -0.5 gives scale 0.9 reversed, 1.05 otherwise.
                        float scaleReduction = reverse ? -0.2F : 0.1F;
                        float scale = Math.abs(progress) * scaleReduction + 1.0F;
                        // Only the non-reversed effect also shifts the page opposite to progress,
                        // by 10% of its size per unit.
                        if (!reverse) {
                            if (page.getVertical()) {
                                pageView.setTranslationY((float) pageView.getMeasuredHeight() * 0.1F * -progress);
                            } else {
                                pageView.setTranslationX((float) pageView.getMeasuredWidth() * 0.1F * -progress);
                            }
                        }
                        pageView.setScaleX(scale);
                        pageView.setScaleY(scale);
                    }
                }
                break;
        }
    }
}

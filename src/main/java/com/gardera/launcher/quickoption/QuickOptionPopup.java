/*
 * An anchored quick-option menu for a launcher item. populate() refreshes the shared layout
 * metrics from the screen width, builds the frames, title, shortcut rows and global options, sets
 * up the position record and calls open(). open() measures the menu and lets updatePosition() pick
 * a side of the anchor and clamp it to the screen. It then draws an arrow toward the anchor, sizes
 * the frames, and fades and scales the menu in. The position record, tmpRect and the layout
 * margins are shared state: updatePosition() writes them, and open(), updateBackground() and the
 * keyboard-inset listener read them. animateClose() runs the reverse animation and ends in
 * onClose(), which removes the menu as a drag listener.
 */
package com.gardera.launcher.quickoption;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.CornerPathEffect;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.window.layout.FoldingFeature;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.InsettableFrameLayout;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.anime.Interpolators;
import com.gardera.launcher.config.FeatureFlags;
import com.gardera.launcher.grahpics.TriangleShape;
import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.ArrowPopupAnchorView;
import com.gardera.launcher.popup.PopupContainerWithArrow;
import com.gardera.launcher.popup.PopupPopulator;
import com.gardera.launcher.shortcuts.DeepShortcutView;
import com.gardera.launcher.util.Executors;
import com.gardera.launcher.util.LauncherAnimUtils;
import com.gardera.launcher.util.MainThreadInitializedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewUtils2;
import unnamed.MiscHelpers;
import unnamed.FeatureFlags2;
import unnamed.DeviceFormFactor;

public class QuickOptionPopup <T extends LauncherLib> extends PopupContainerWithArrow<T> {

    public static final int defaultOffset = 0;
    /**
     * Built in populate(); getItemClickListener() binds to whatever this holds, so before
     * populate() that listener gets null.
     */
    public DeepShortcutContainer deepShortcutContainer;
    public GlobalOptionView globalOptionView;

    public QuickOptionTitle title;
    public ArrowView arrowView;
    /**
     * Created in populate() just before open(). Direction 0 places the menu above the anchor and 1
     * below it; values with bit 0x10 are treated by the layout code as side placements, 16 left of
     * the anchor and 17 right of it.
     */
    public QuickOptionPopupPosition position;

    /**
     * Hierarchy built in populate() and open(): this popup holds outerFrame, which holds
     * innerFrame and, for vertical placements, the arrow. innerFrame holds contentContainer, which
     * holds the title.
     */
    public FrameLayout outerFrame;
    public FrameLayout innerFrame;
    public ViewGroup contentContainer;

    public ViewOutlineProvider outlineProvider;
    public QuickOptionBackground background;

    /**
     * Metrics from QuickOptionLayoutInfo.INSTANCE; populate() overwrites its fields in place
     * before any sizing reads them.
     */
    public final QuickOptionLayoutInfo layoutInfo;
    /**
     * Anchor bounds written by getTargetBounds(). populate() also makes it position.targetRect, so
     * updatePosition()'s touch-point fallback and open()'s arrow placement read the same rect.
     */
    public final Rect tmpRect = new Rect();

    /**
     * Pixels the menu has been raised to clear the soft keyboard, 0 when not raised.
     * applyImeOffset(false) adds the same amount back, so it must not change between the raise and
     * the restore.
     */
    public int imeOffset;

    /**
     * What a background style works on, set by populate(): the frame under the content, the panel,
     * its title strip, and a backdrop view of its own (none here: the backdrop is innerFrame's).
     */
    public ViewGroup containerView;
    public View contentView;
    public View panelView;
    public View backgroundView;

    /**
     * Null until open() creates an arrow, which it does only when direction has no 0x10 bit.
     */
    public View getArrowView() {
        return arrowView;
    }

    /**
     * The menu's look once it is placed (open() calls it) and back when it closes. The plain menu
     * keeps the colours populate() gave it; PQuickOptionPopup puts liquid glass under them.
     */
    public void applyBackgroundStyle() {
    }

    /**
     * Called when the close animation ends, just before onClose().
     */
    public void restoreBackgroundStyle() {
    }

    /**
     * Reads the layout metrics and, from Lollipop on, installs a window-insets listener that lifts
     * the menu above the soft keyboard. The listener only acts from Android R on, because it
     * relies on WindowInsets.Type; before that it returns the insets untouched.
     */
    public QuickOptionPopup(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        layoutInfo = (QuickOptionLayoutInfo) QuickOptionLayoutInfo.INSTANCE.get(context);
        if (FeatureFlags2.ATLEAST_LOLLIPOP) {
            setOnApplyWindowInsetsListener((v, insets) -> {
                QuickOptionPopup<T> popup = QuickOptionPopup.this;
                LauncherLib launcher = popup.mLauncher;
                if (!FeatureFlags2.ATLEAST_R) {
                    return insets;
                }
                if (insets.isVisible(WindowInsets.Type.ime())) {
                    Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
                    // Acts only when the keyboard's bottom inset differs from the device profile's
                    // bottom inset, so an inset equal to the usual one leaves the menu alone.
                    if (imeInsets.bottom != launcher.getDeviceProfile().bottomInset) {
                        int imeBottom = imeInsets.bottom;
                        popup.position.update();
                        int dragLayerHeight = launcher.getDragLayer().getHeight();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popup.getLayoutParams();
                        int height = popup.getHeight() + layoutParams.topMargin;
                        // Space from the menu's bottom edge to the drag layer's bottom. Example:
                        // drag layer 2000, top margin 1300 and height 500 give 2000 - 1800 = 200.
                        int spaceBelow = dragLayerHeight - height;
                        // Move the popup up when the keyboard would cover it
                        if (imeBottom > spaceBelow) {
                            // Example continued: an 800px keyboard overlaps by 600. Less a 20px
                            // arrow, which applyImeOffset(true) hides, that gives 580, then 577
                            // after the 3px trim, and a dimension resource is added on top.
                            int overlap = (imeBottom - spaceBelow) - popup.arrowView.getHeight();
                            popup.imeOffset = overlap - 3;
                            popup.imeOffset = popup.getResources().getDimensionPixelSize(2131166994) + popup.imeOffset;
                            popup.applyImeOffset(true);
                            return insets;
                        }
                        // Keyboard shown but nothing covered: the offset is cleared and the menu
                        // is not moved.
                        popup.imeOffset = 0;
                    }
                } else {
                    // Keyboard hidden: restore only if the menu was raised, and clear the offset
                    // only after applyImeOffset(false) has used it.
                    if (popup.imeOffset == 0) {
                        return insets;
                    }
                    popup.applyImeOffset(false);
                    popup.imeOffset = 0;
                }
                return insets;
            });
        }
    }

    /**
     * Top edge of the menu body for vertical placements. Direction 0 subtracts the arrow height
     * and any other vertical direction adds it; side placements return top unchanged. Example: top
     * 500, arrow 24, direction 0 gives 476.
     */
    public final int adjustTopForPosition(int top) {
        int adjust = position.direction;
        if ((adjust & 0x10) == 0) {
            return (adjust == 0 ? 1 : 0) != 0 ? top - layoutInfo.arrowInfo.height : top + layoutInfo.arrowInfo.height;
        }
        return top;
    }

    /**
     * Moves the menu through its top margin: up by imeOffset when entering, down by the same
     * amount when leaving. While raised, the arrow is made invisible because the menu has moved
     * away from the anchor. The background bounds are then refitted to the new margin.
     */
    public final void applyImeOffset(boolean entering) {
        int change;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int oldTopMargin = params.topMargin;
        if (entering) {
            change = -this.imeOffset;
        } else {
            change = this.imeOffset;
        }
        params.topMargin = oldTopMargin + change;
        setLayoutParams(params);
        this.arrowView.setVisibility(entering ? 4 : 0);
        updateBackground();
    }

    /**
     * Stays invisible until it is measured, placed and sized, so no frame shows it at a wrong
     * spot. It is measured at its own width with an UNSPECIFIED height, so the measured height is
     * the content's as laid out (labels wrapped); updatePosition() needs it, and updateBackground()
     * needs the margins updatePosition() sets.
     */
    public final void open() {
        setVisibility(View.INVISIBLE);
        this.mIsOpen = true;
        this.mLauncher.getDragLayer().addView(getRootView());
        measure(MeasureSpec.makeMeasureSpec(getLayoutParams().width, MeasureSpec.EXACTLY), 0);
        updatePosition();
        updateBackground();
        int direction = position.direction;
        // Arrow only for vertical placements; side placements skip straight to the frame sizing
        // below.
        if ((direction & 16) == 0) {
            int arrowWidthPx = layoutInfo.arrowInfo.width;
            int arrowHeightPx = layoutInfo.arrowInfo.height;
            int centerX = position.targetRect.centerX();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) position.view.getLayoutParams();
            // Arrow centre in the menu's own coordinates, found as the anchor centre minus the
            // menu's left margin. Example: anchor centre 400 and left margin 250 give 150.
            int arrowCenterX = centerX - layoutParams.leftMargin;
            int measuredHeight = getMeasuredHeight();
            // 1 when direction is 0, the menu above its anchor; the arrow then hangs from the
            // menu's bottom and points down.
            int isBelow = position.direction == 0 ? 1 : 0;
            Context arrowViewContext = getContext();
            ArrowView arrowView = new ArrowView(arrowViewContext);
            this.arrowView = arrowView;
            arrowView.setLayoutParams(new LinearLayout.LayoutParams(arrowWidthPx, arrowHeightPx));

            Context arrowContext = arrowView.getContext();
            TriangleShape shape;
            Path path = new Path();
            float arrowWidth = arrowWidthPx;
            float arrowHeight = arrowHeightPx;
            // Triangle pointing up, used for a menu below its anchor.
            if (isBelow == 0) {
                // top
                path.moveTo(0, arrowHeight); // Bottom left
                path.lineTo(arrowWidth, arrowHeight); // Bottom right
                path.lineTo(arrowWidth / 2, 0); // Top center
                path.close();
            } else {
                // bottom
                path.moveTo(0, 0); // Top left
                path.lineTo(arrowWidth / 2, arrowHeight); // Bottom center
                path.lineTo(arrowWidth, 0); // Top right
                path.close();
            }
            shape = new TriangleShape(path, arrowWidth, arrowHeight);
            shape.path = path;
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            Paint paint = shapeDrawable.getPaint();

            // An up-pointing arrow takes the title strip's accent colour composited over the panel
            // colour; a down-pointing one takes the plain panel colour.
            int popupInnerColor = isBelow == 0
                    ? ColorUtils.compositeColors(
                    QuickOptionColorUtils.getPanelAccentColor(arrowContext),
                    QuickOptionColorUtils.getPanelColor(arrowContext)
            )
                    : QuickOptionColorUtils.getPanelColor(arrowContext);
            paint.setColor(popupInnerColor);

            float radius = arrowView.getResources().getDimensionPixelSize(2131166886);
            // Rounds the triangle's corners by a dimension resource.
            paint.setPathEffect(new CornerPathEffect(radius));
            arrowView.setBackgroundDrawable(shapeDrawable);
            // The 2px clipped off is the edge facing the menu body, the same 2px by which the
            // arrow's top margin overlaps it, so that strip is not drawn over the body.
            if (FeatureFlags2.ATLEAST_JB_MR2) {
                if (isBelow != 0) {
                    arrowView.setClipBounds(new Rect(0, 2, arrowWidthPx, arrowHeightPx));
                } else {
                    arrowView.setClipBounds(new Rect(0, 0, arrowWidthPx, arrowHeightPx - 2));
                }
            }
            boolean rtl = FeatureFlags2.isRtl(arrowView.getResources());
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
            layoutParams2.topMargin = isBelow != 0 ? measuredHeight - 2 : 2;
            int width = getLayoutParams().width;
            // In right-to-left layouts the start margin counts from the right, so the centre is
            // mirrored: width 300 and centre 100 become 200.
            if (rtl) {
                arrowCenterX = width - arrowCenterX;
            }
            if (FeatureFlags2.ATLEAST_JB_MR1) {
                // The start margin centres the arrow on the anchor: centre 150 with a 24px arrow
                // gives 138.
                layoutParams2.setMarginStart(arrowCenterX - arrowWidthPx / 2);
            } else {
                layoutParams2.leftMargin = arrowCenterX - arrowWidthPx / 2;
            }
            if (FeatureFlags2.ATLEAST_LOLLIPOP) {
                arrowView.setElevation(arrowView.getContext().getResources().getDimensionPixelSize(2131167008));
            }
            setMinimumHeight(getMeasuredHeight() + arrowHeightPx);
            InsettableFrameLayout.LayoutParams layoutParams3 = (InsettableFrameLayout.LayoutParams) getLayoutParams();
            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
            // Menu above the anchor: the arrow adds height below, so the menu is lifted by the
            // arrow height. Menu below the anchor: the content is pushed down instead, to make
            // room for the arrow on top.
            if (isBelow != 0) {
                layoutParams3.topMargin -= arrowHeightPx;
            } else {
                layoutParams4.topMargin += arrowHeightPx;
            }
            // The arrow is a child of outerFrame beside innerFrame, so innerFrame's outline clip
            // does not cut it.
            outerFrame.addView(arrowView);
            int arrowOffset = layoutInfo.arrowInfo.height;
            FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams)
                    innerFrame.getLayoutParams();
            FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams)
                    contentContainer.getLayoutParams();
            // Net effect for a menu below the anchor: contentContainer's top margin returns to its
            // earlier value, and innerFrame with its content moves down by the arrow height. For a
            // menu above the anchor, innerFrame's bottom margin shrinks by the arrow height.
            if (position.direction == 0) {
                layoutParams5.bottomMargin -= arrowOffset;
            } else {
                layoutParams5.topMargin += arrowOffset;
                layoutParams6.topMargin -= arrowOffset;
            }
        }
        // Outlines and elevation need Lollipop.
        final boolean elevation = FeatureFlags2.ATLEAST_LOLLIPOP;
        if (elevation) {
            outlineProvider = new QuickOptionOutlineProvider(this);
        }
        if (elevation) {
            // Clipping to the rounded outline rounds the corners of the content's solid
            // background.
            contentContainer.setClipToOutline(true);
            innerFrame.setClipToOutline(true);
            ViewOutlineProvider viewOutlineProvider = outlineProvider;
            contentContainer.setOutlineProvider(viewOutlineProvider);
        }
        QuickOptionBackground quickOptionBackground = background;
        ViewOutlineProvider viewOutlineProvider = outlineProvider;
        quickOptionBackground.setOutlineProvider(viewOutlineProvider);
        // The menu grows by 6px and pads 3px on every side, so the frames inside keep the measured
        // width: 300 becomes 306, and outerFrame and contentContainer get 306 - 6 = 300. The
        // height adds the arrow height for vertical placements.
        ViewGroup.LayoutParams layoutParams7 = getLayoutParams();
        layoutParams7.width = getLayoutParams().width + 6;
        layoutParams7.height = (position.direction & 0x10) != 0
                ? getMeasuredHeight() + 6 : 6 + getMeasuredHeight() + layoutInfo.arrowInfo.height;
        setPadding(3, 3, 3, 3);
        if (elevation) {
            innerFrame.setElevation(getContext().getResources().getDimensionPixelSize(2131167008));
            // The menu's own elevation is a dimension resource plus 1.
            setElevation(1f + this.mLauncher.getResources().getDimension(2131165955));
        }
        ViewGroup.LayoutParams layoutParams8 = outerFrame.getLayoutParams();
        layoutParams8.width = getLayoutParams().width - 6;
        // outerFrame gets the body height plus the arrow height for vertical placements;
        // innerFrame gets the measured body height alone.
        layoutParams8.height = getMeasuredHeight() + ((position.direction & 0x10) != 0 ? 0 : layoutInfo.arrowInfo.height);
        contentContainer.getLayoutParams().width = getLayoutParams().width - 6;
        innerFrame.getLayoutParams().height = getMeasuredHeight();
        // Shown only now that margins, frames and arrow are final, and then styled by
        // applyBackgroundStyle().
        setVisibility(View.VISIBLE);
        applyBackgroundStyle();
        ArrowPopupAnchorView arrowPopupAnchorView = this.mAnchorView;

        QuickOptionPopup<T> popup = QuickOptionPopup.this;
        // Opening runs alpha 0 to 1 over 200ms and scale 0.8 to 1 over 350ms together, around the
        // pivot updatePosition() set. If the anchor supplies a text alpha animator, it runs over
        // 100ms on the same linear interpolator.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(popup, View.ALPHA, 0.0f, 1.0f);
        alphaAnimator.setDuration(200L);
        alphaAnimator.setInterpolator(Interpolators.LINEAR);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(popup, LauncherAnimUtils.SCALE_PROPERTY, 0.8f, 1.0f);
        scaleAnimator.setDuration(350L);
        scaleAnimator.setInterpolator(QuickOptionAnimationCreator.SCALE_INTERPOLATOR);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleAnimator);
        ObjectAnimator textAlphaAnimator = arrowPopupAnchorView.createTextAlphaAnimator(false);
        if (textAlphaAnimator != null) {
            textAlphaAnimator.setDuration(100L);
            textAlphaAnimator.setInterpolator(alphaAnimator.getInterpolator());
            animatorSet.play(textAlphaAnimator);
        }
        // Stored so animateClose() can cancel it; cleared when it ends.
        this.mOpenCloseAnimator = animatorSet;
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                popup.mOpenCloseAnimator = null;
            }
        });
    }

    @Override
    public final void animateClose() {
        // Does nothing unless open, so repeated calls start only one close animation.
        if (this.mIsOpen) {
            // Throws NullPointerException when populate() has not set title.
            title.getClass();
            // Cancels a running open animation so that two animators do not drive the same
            // properties at once.
            if (this.mOpenCloseAnimator != null) {
                this.mOpenCloseAnimator.cancel();
            }
            this.mIsOpen = false;
            this.mAnchorView.setForceHideDot(false);
            ArrowPopupAnchorView arrowPopupAnchorView = this.mAnchorView;
            QuickOptionPopup<T> popup = QuickOptionPopup.this;
            // Closing animates alpha to 0 and scale to 0.8 from their current values, both over
            // 200ms. A close that cuts into an open therefore starts from wherever the open
            // stopped.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(popup, View.ALPHA, 0.0f);
            alphaAnimator.setDuration(200L);
            alphaAnimator.setInterpolator(Interpolators.LINEAR);
            ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(popup, LauncherAnimUtils.SCALE_PROPERTY, 0.8f);
            scaleAnimator.setDuration(200L);
            scaleAnimator.setInterpolator(Interpolators.SCALE_DOWN);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alphaAnimator, scaleAnimator);
            ObjectAnimator textAlphaAnimator = arrowPopupAnchorView.createTextAlphaAnimator(true);
            if (textAlphaAnimator != null) {
                textAlphaAnimator.setDuration(100L);
                textAlphaAnimator.setInterpolator(alphaAnimator.getInterpolator());
                animatorSet.play(textAlphaAnimator);
            }
            // The background style is restored and the menu torn down through onClose() only after
            // the animation ends.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    popup.restoreBackgroundStyle();
                    popup.onClose();
                }
            });
            this.mOpenCloseAnimator = animatorSet;
            animatorSet.start();
        }
    }

    @Override
    public final void onClose() {
        // Stops the anchor's bounce, marks the menu closed and removes it as a drag listener when
        // a drag controller exists, then lets the superclass finish.
        this.mAnchorView.stopBounce();
        this.mIsOpen = false;
        DragControllerLib dragController = this.mLauncher.getDragController();
        if (dragController != null) {
            dragController.removeDragListener(this);
        }
        super.onClose();
    }

    @Override
    public final void getTargetBounds(Rect bounds) {
        FeatureFlags2.getDescendantRect(this.mAnchorView.getView(), this.mLauncher.getDragLayer(), bounds);
        int top = bounds.top + this.mAnchorView.getView().getPaddingTop();
        bounds.top = top;
        if (this.mAnchorView.getIcon() != null) {
            bounds.bottom = top + this.mAnchorView.getIcon().getBounds().height();
            return;
        }
        bounds.bottom = top + ((int) (this.mAnchorView.getView().getHeight() * this.mAnchorView.getScaleToResize()));
    }

    @Override
    public final void updatePosition() {
        // Picks a direction from the anchor bounds, sets left and right margins clamped to the
        // insets, calls position.update(), then sets the scale pivot for the open animation.
        getTargetBounds(tmpRect);
        QuickOptionPopupPosition popupPosition = this.position;
        // App widgets get widgetGap between anchor and menu; other anchors get iconGap.
        boolean isAppWidget = this.mAnchorView.getView() instanceof AppWidgetHostView;
        LauncherLib launcher = popupPosition.launcher;
        Rect rect = popupPosition.targetRect;
        View contentView = popupPosition.view;
        popupPosition.width = contentView.getLayoutParams().width;
        popupPosition.height = contentView.getMeasuredHeight();
        QuickOptionLayoutInfo quickOptionLayoutInfo = popupPosition.layoutInfo;
        popupPosition.gap = isAppWidget ? quickOptionLayoutInfo.widgetGap : quickOptionLayoutInfo.iconGap;
        View launcherView = launcher.getDragLayer();
        launcher.getInsets();
        int arrowHeight = quickOptionLayoutInfo.arrowInfo.height;
        // Example: anchor top 300, menu height 400, gap 10, topLimit 50. Then 300 - 400 - 10 =
        // -110 is below 50, so there is no room above and the room below is tested next.
        int y = rect.top - popupPosition.height;
        int gap = popupPosition.gap;
        int direction;
        if (y - gap < quickOptionLayoutInfo.topLimit) {
            // No room above the anchor; without room below either, anchor to the last touch point
            if ((rect.bottom + gap) + popupPosition.height + arrowHeight > launcherView.getHeight() - quickOptionLayoutInfo.bottomLimit) {
                int touchGap = popupPosition.gap;
                // rect is tmpRect, so collapsing it to the last touch point also moves open()'s
                // arrow to that point.
                Point touchPoint = launcher.getDragController().lastTouchPoint;
                rect.left = touchPoint.x;
                rect.right = rect.left;
                rect.bottom = touchPoint.y;
                rect.top = rect.bottom;
                // At the touch point the menu goes above (0) when it and the gap fit over
                // topLimit, otherwise below (1).
                if (rect.top - popupPosition.height - touchGap < quickOptionLayoutInfo.topLimit) {
                    direction = 1;
                } else {
                    direction = 0;
                }
            } else {
                direction = 1;
            }
        } else {
            direction = 0;
        }
        popupPosition.direction = direction;
        int leftMargin;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Horizontal origin: 16 puts the menu left of the anchor by the gap, 17 right of it by the
        // gap, and vertical placements centre it. Example: left 100, right 200, width 300 gives
        // (300 - 300) / 2 = 0.
        if (popupPosition.direction == 16) {
            leftMargin = (rect.left - popupPosition.gap) - popupPosition.width;
        } else {
            leftMargin = rect.right;
            if (popupPosition.direction == 17) {
                leftMargin += popupPosition.gap;
            } else {
                leftMargin += rect.left;
                leftMargin -= popupPosition.width;
                leftMargin /= 2;
            }
        }
        // Right margin the unclamped placement would leave: drag layer 1080, left 0, width 300
        // gives 780.
        int rightMargin = launcher.getDragLayer().getWidth() - (leftMargin + popupPosition.width);
        Rect rect3 = launcher.getInsets();
        // The left inset plus edgeMargin is checked first, and the right side only if the left
        // side fits. When both are violated, as on a screen narrower than the menu, the left edge
        // wins.
        if (leftMargin < (rect3.left + quickOptionLayoutInfo.edgeMargin)) {
            layoutParams.leftMargin = rect3.left + quickOptionLayoutInfo.edgeMargin;
        } else {
            if (rightMargin < (rect3.right + quickOptionLayoutInfo.edgeMargin)) {
                layoutParams.leftMargin =
                        launcher.getDragLayer().getWidth() - popupPosition.width
                                - (rect3.right + quickOptionLayoutInfo.edgeMargin);
            } else {
                layoutParams.leftMargin = leftMargin;
            }
        }
        // Recomputed from the clamped left margin so that left + width + right equals the drag
        // layer width.
        layoutParams.rightMargin =
                launcher.getDragLayer().getWidth()
                        - (layoutParams.leftMargin + popupPosition.width);
        // Called after both margins are final, so it works from the settled horizontal placement.
        popupPosition.update();
        ViewGroup.LayoutParams layoutParams2 = contentView.getLayoutParams();
        float pivotX = 0.0f;
        // Vertical placements pivot horizontally on the anchor centre within the menu, so the menu
        // scales out from the arrow. Direction 16 pivots on its right edge, nearest the anchor;
        // other side values pivot on the left.
        if ((popupPosition.direction & 0x10) == 0) {
            pivotX = rect.centerX()
                    - ((FrameLayout.LayoutParams) layoutParams2).leftMargin;
        } else if (popupPosition.direction == 16) {
            pivotX = popupPosition.width;
        }
        float pivotY = 0.0f;
        // Side placements pivot vertically on the anchor centre. A menu above the anchor pivots at
        // its bottom edge, and one below it at its top.
        if ((popupPosition.direction & 0x10) != 0) {
            pivotY = rect.centerY()
                    - ((FrameLayout.LayoutParams) layoutParams2).topMargin;
        } else if (popupPosition.direction == 0) {
            pivotY = popupPosition.height;
        }
        contentView.setPivotX(pivotX);
        contentView.setPivotY(pivotY);
    }

    @Override
    public final boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        // A press outside the menu closes it with animation. The event is consumed only when
        // getOpenView(launcher, 8) then finds nothing; presses inside pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LauncherLib launcher = mLauncher;
            if (!FeatureFlags2.isTouchOver(this, launcher.getDragLayer(), ev)) {
                close(true);
                if (AbstractFloatingView.getOpenView(launcher, 8) == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // An exception from the superclass layout is printed and not rethrown, so this layout pass
        // returns normally.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final DragOptions.PreDragCondition getPreDragCondition() {
        return new QuickOptionPreDragCondition(mLauncher, mAnchorView);
    }

    /**
     * Built with null arguments; it takes no action on any data update.
     */
    public class PopupDataUpdateHandler extends PopupContainerWithArrow<T>.LiveUpdateHandler {

        protected PopupDataUpdateHandler() {
            super(null, null);
        }

        @Override
        public final void onDataUpdated(HashMap map) {
        }
    }

    @Override
    public final View.OnClickListener getItemClickListener() {
        // Each call returns a new listener bound to the current deepShortcutContainer.
        return new ContainerClickListener(deepShortcutContainer);
    }

    /**
     * Runs in a fixed order: layout metrics first, because the width choice and every view size
     * read them. Then come the views, then the position record that open() needs, then open()
     * itself, and finally the asynchronous shortcut load.
     */
    @Override
    public final void populate(ArrowPopupAnchorView anchor,
                               int shortcutCount,
                               List viewList,
                               List viewList3) {
        ArrayList arrayList = new ArrayList<>();
        this.mAnchorView = anchor;
        // The anchor's tag must be an ItemInfo; its item type later decides whether the title
        // shows.
        ItemInfo itemInfo = (ItemInfo) this.mAnchorView.getView().getTag();
        Context quickOptionContext = (Context) mLauncher;

        QuickOptionLayoutInfo layoutInfo = this.layoutInfo;
        layoutInfo.getClass();
        Resources res = quickOptionContext.getResources();
        // Metrics are recomputed only when the launcher has a device profile; otherwise the values
        // from an earlier call remain.
        if (ViewUtils2.getLauncherLib(quickOptionContext).getDeviceProfile() != null) {
            Configuration config = res.getConfiguration();
            float density = res.getDisplayMetrics().density;
            // Example: 411dp at density 2.625 is 1078.875, rounded up to 1079px.
            int smallestScreenWidthPx = (int) Math.ceil(config.smallestScreenWidthDp * density);

            FoldingFeature foldingFeature = DeviceFormFactor.foldingFeature;
            // A folding feature that is flat or half-opened halves the width by integer division:
            // 1079 becomes 539.
            if (foldingFeature != null
                    && (MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.FLAT)
                    || MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.HALF_OPENED))) {
                smallestScreenWidthPx /= 2;
            }
            // Each metric below comes from getScaledDimension() with this smallest width, this
            // minimum and its own dimension resource.
            int minWidthPx = res.getDimensionPixelSize(2131167009);
            layoutInfo.narrowWidth = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167014);
            layoutInfo.wideWidth = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166995);
            layoutInfo.iconGap =
                    (int) QuickOptionLayoutInfo.getScaledDimension(res, smallestScreenWidthPx, minWidthPx,
                            2131166981);
            layoutInfo.widgetGap =
                    (int) QuickOptionLayoutInfo.getScaledDimension(res, smallestScreenWidthPx, minWidthPx,
                            2131166982);
            layoutInfo.edgeMargin =
                    (int) QuickOptionLayoutInfo.getScaledDimension(res, smallestScreenWidthPx, minWidthPx,
                            2131166993);
            layoutInfo.topLimit = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167026);
            // bottomLimit adds the launcher's bottom inset, so updatePosition()'s room-below test
            // stops above that inset.
            layoutInfo.bottomLimit =
                    (int) QuickOptionLayoutInfo.getScaledDimension(res, smallestScreenWidthPx, minWidthPx,
                            2131166970)
                            + ViewUtils2.getLauncherLib(quickOptionContext).getInsets().bottom;

            QuickOptionLayoutInfo.TitleInfo titleInfo = layoutInfo.titleInfo;
            titleInfo.getClass();
            titleInfo.height = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167017);
            titleInfo.paddingTop = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167022);
            titleInfo.paddingBottom = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167019);
            titleInfo.paddingStart = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167020);
            titleInfo.paddingEnd = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167021);
            titleInfo.iconGap = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167023);
            titleInfo.iconWidth = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167016);
            titleInfo.iconHeight = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167015);
            titleInfo.textSize = QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167024);

            QuickOptionLayoutInfo.DeepShortcutInfo deepShortcutInfo = layoutInfo.deepShortcutInfo;
            deepShortcutInfo.getClass();
            deepShortcutInfo.iconSize = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166973);
            deepShortcutInfo.paddingStart = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166975);
            deepShortcutInfo.spacing = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166971);
            deepShortcutInfo.iconTextGap = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166977);
            deepShortcutInfo.textSize = QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166979);

            layoutInfo.shortcutTextInfo.getClass();
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166998);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167003);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166997);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167000);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167001);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166999);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167002);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167007);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167005);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167006);
            QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131167004);

            QuickOptionLayoutInfo.GlobalOptionInfo globalOptionInfo = layoutInfo.globalOptionInfo;
            globalOptionInfo.getClass();
            globalOptionInfo.iconSize = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166983);
            globalOptionInfo.textSize = QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166990);
            globalOptionInfo.padding = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166985);

            QuickOptionLayoutInfo.ArrowInfo arrowInfo = layoutInfo.arrowInfo;
            arrowInfo.getClass();
            arrowInfo.width = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166893);
            arrowInfo.height = (int) QuickOptionLayoutInfo
                    .getScaledDimension(res, smallestScreenWidthPx, minWidthPx, 2131166888);
        }
        this.globalOptionView = new GlobalOptionView<>(this.mLauncher, this, this.mAnchorView);
        int globalOptionsCount = this.globalOptionView.options.size();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Width is wide when GlobalOptionAppInfo.FACTORY supports the anchor. Otherwise it is wide
        // with 3 or more global options and narrow with fewer.
        if (!GlobalOptionAppInfo.FACTORY.isSupported(
                this.globalOptionView.launcher, this.mAnchorView.getView())) {
            if (globalOptionsCount >= 3) {
                layoutParams.width = layoutInfo.wideWidth;
            } else {
                layoutParams.width = layoutInfo.narrowWidth;
            }
        } else {
            layoutParams.width = layoutInfo.wideWidth;
        }
        outerFrame = new FrameLayout(getContext());
        innerFrame = new FrameLayout(getContext());
        addView(outerFrame);
        outerFrame.addView(innerFrame);
        // The blurred background is used only while FeatureFlags.ENABLE_BLUR is set, and the
        // two-argument constructor clears that static flag.
        this.background = FeatureFlags.ENABLE_BLUR
                ? new QuickOptionBlurBackground(this.mLauncher)
                : new QuickOptionBackground();
        this.background.attach(innerFrame);

        contentContainer = (ViewGroup) inflateAndAdd(2131558971, innerFrame);
        // 20px of raw top padding, not scaled with the metrics.
        contentContainer.setPadding(0, 20, 0, 0);
        contentContainer.setBackgroundColor(
                QuickOptionColorUtils.getPanelColor(getContext())
        );
        // FolderInfo anchors get their own title layout.
        this.title = (QuickOptionTitle) inflateAndAdd(this.mAnchorView.getView().getTag() instanceof FolderInfo
                ? 2131558972 : 2131558973, contentContainer);
        // Set before open(), so that applyBackgroundStyle() there finds them.
        containerView = innerFrame;
        contentView = contentContainer;
        panelView = this.title;

        QuickOptionTitle title = this.title;
        ArrowPopupAnchorView titleAnchor = this.mAnchorView;
        int titleWidth = getLayoutParams().width;
        title.anchorView = titleAnchor;
        title.itemInfo = (ItemInfo) titleAnchor.getView().getTag();
        MainThreadInitializedObject layoutInfoObject = QuickOptionLayoutInfo.INSTANCE;
        QuickOptionLayoutInfo titleLayoutInfo = (QuickOptionLayoutInfo) layoutInfoObject.get(title.getContext());
        title.getLayoutParams().width = titleWidth;
        QuickOptionLayoutInfo.TitleInfo titleInfo = titleLayoutInfo.titleInfo;
        title.getLayoutParams().height = titleInfo.height;
        title.setPaddingRelative(titleInfo.paddingStart, titleInfo.paddingTop, titleInfo.paddingEnd, titleInfo.paddingBottom);
        title.setBackgroundColor(QuickOptionColorUtils.getPanelAccentColor(title.getContext()));
        TextView titleText = (TextView) title.findViewById(2131363234);
        QuickOptionLayoutInfo textLayoutInfo = (QuickOptionLayoutInfo) layoutInfoObject.get(title.getContext());
        QuickOptionLayoutInfo.TitleInfo textTitleInfo = textLayoutInfo.titleInfo;
        // Text width is what the title leaves after its paddings, the icon gap and the icon: 300 -
        // 16 - 16 - 8 - 24 = 236.
        titleText.getLayoutParams().width = title.getLayoutParams().width - textTitleInfo.paddingStart
                - textTitleInfo.paddingEnd - textTitleInfo.iconGap - textTitleInfo.iconWidth;
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textTitleInfo.textSize);
        String titleString = title.anchorView.getTitle();
        // An empty title on an item of type 2 falls back to a string resource with its own colour;
        // other empty titles stay empty.
        if (TextUtils.isEmpty(titleString)) {
            ItemInfo titleItem = title.itemInfo;
            if (titleItem != null && titleItem.itemType == 2) {
                titleString = title.getContext().getResources().getString(2131952030);
                titleText.setTextColor(ResourcesCompat.getColor(title.getContext().getResources(), 2131100641, null));
            }
        }
        titleText.setText(titleString);

        View innerView = this.title;
        View anchorView = this.mAnchorView.getView();
        // The title's icon appears only when GlobalOptionAppInfo.FACTORY supports the anchor. The
        // created option supplies the image, the content description and the click handling.
        if (GlobalOptionAppInfo.FACTORY.isSupported(this.globalOptionView.launcher, anchorView)) {
            ImageView imageView = (ImageView) innerView.findViewById(2131363232);
            imageView.setVisibility(View.VISIBLE);
            LauncherLib launcherLib = this.globalOptionView.launcher;
            QuickOptionLayoutInfo launcherLayoutInfo = (QuickOptionLayoutInfo) layoutInfoObject.get((Context) launcherLib);
            imageView.getLayoutParams().width = launcherLayoutInfo.titleInfo.iconWidth;
            imageView.getLayoutParams().height = launcherLayoutInfo.titleInfo.iconHeight;
            GlobalOption globalOption = GlobalOptionAppInfo.FACTORY.create(launcherLib, anchorView);
            imageView.setImageResource(globalOption.iconResId);
            imageView.setContentDescription(innerView.getResources().getString(globalOption.labelResId));
            imageView.setOnClickListener(globalOption);
        }

        // Item types 4 and 5 show no title strip.
        if (itemInfo.itemType == 5
                || itemInfo.itemType == 4) {
            title.setVisibility(View.GONE);
        }
        int maxShortcuts = 5;
        this.deepShortcutContainer = new DeepShortcutContainer<>(this.mLauncher, this, this.mPopupItemDragHandler);
        // At most 5 shortcut rows; a zero or negative count builds none.
        int shortcutCount_ = Math.min(shortcutCount, maxShortcuts);
        if (shortcutCount_ > 0) {
            DeepShortcutContainer<T> deepShortcutContainer = this.deepShortcutContainer;
            QuickOptionPopup shortcutPopup = deepShortcutContainer.popup;
            // The row container is inflated into a view the popup finds by id, and it takes the
            // panel accent colour.
            deepShortcutContainer.container = (ViewGroup) shortcutPopup.inflateAndAdd(2131558588,
                    (ViewGroup) shortcutPopup.findViewById(2131363230));
            Context shortcutContext = (Context) deepShortcutContainer.launcher;
            QuickOptionLayoutInfo layoutInfo2 =
                    (QuickOptionLayoutInfo) QuickOptionLayoutInfo.INSTANCE.get(shortcutContext);
            // Container height is one row per shortcut: icon 40 plus spacing 8, over 3 rows, gives
            // 144.
            deepShortcutContainer.container.getLayoutParams().height =
                    (layoutInfo2.deepShortcutInfo.iconSize + layoutInfo2.deepShortcutInfo.spacing)
                            * shortcutCount_;
            deepShortcutContainer.container.setBackgroundColor(
                    QuickOptionColorUtils.getPanelAccentColor(shortcutContext)
            );
            for (int index = 0; index < shortcutCount_; index++) {
                DeepShortcutView deepShortcutView =
                        (DeepShortcutView) shortcutPopup.inflateAndAdd(2131558587, deepShortcutContainer.container);
                QuickOptionLayoutInfo layoutInfo3 =
                        (QuickOptionLayoutInfo) QuickOptionLayoutInfo.INSTANCE.get(shortcutContext);
                // Each row is one icon plus spacing tall, with the spacing taken as bottom
                // padding.
                deepShortcutView.getLayoutParams().height =
                        layoutInfo3.deepShortcutInfo.iconSize + layoutInfo3.deepShortcutInfo.spacing;
                deepShortcutView
                        .setPaddingRelative(layoutInfo3.deepShortcutInfo.paddingStart, 0, 0,
                                layoutInfo3.deepShortcutInfo.spacing);
                QuickOptionLayoutInfo layoutInfo4 =
                        (QuickOptionLayoutInfo) QuickOptionLayoutInfo.INSTANCE.get(shortcutContext);
                int shortcutIconSizePx = layoutInfo4.deepShortcutInfo.iconSize;
                int iconTextGap = layoutInfo4.deepShortcutInfo.iconTextGap;
                // Rows without an icon view keep their inflated icon size and text padding. With
                // one, the text starts after the icon, the gap and the icon's start margin: 40 +
                // 12 + 8 = 60.
                if (deepShortcutView.iconView != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams)
                                    deepShortcutView.iconView.getLayoutParams();
                    marginLayoutParams.width = shortcutIconSizePx;
                    marginLayoutParams.height = shortcutIconSizePx;
                    deepShortcutView.bubbleText.setPaddingRelative(
                            (shortcutIconSizePx + iconTextGap) + marginLayoutParams.getMarginStart(), 0, 0,
                            0);
                }
                QuickOptionLayoutInfo layoutInfo5 =
                        (QuickOptionLayoutInfo) QuickOptionLayoutInfo.INSTANCE.get(shortcutContext);
                deepShortcutView.bubbleText
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutInfo5.deepShortcutInfo.textSize);
                deepShortcutView.setOnClickListener(new ContainerClickListener(deepShortcutContainer));
                deepShortcutView.setOnLongClickListener(deepShortcutContainer.dragHandler);
                deepShortcutView.setOnTouchListener(deepShortcutContainer.dragHandler);
                // Rows start transparent; the loop below resets them.
                deepShortcutView.setAlpha(0);
                deepShortcutContainer.shortcuts.add(deepShortcutView);
            }

            for (int index = 0; index <
                    deepShortcutContainer.shortcuts.size(); index++) {
                DeepShortcutView shownShortcutView =
                        (DeepShortcutView) deepShortcutContainer.shortcuts.get(index);
                // Rows at index 5 or above are hidden; the rest get full alpha, visibility and
                // icon scale.
                if (index >= maxShortcuts) {
                    shownShortcutView.setVisibility(View.GONE);
                } else {
                    shownShortcutView.setAlpha(1.0f);
                    shownShortcutView.setVisibility(View.VISIBLE);
                    shownShortcutView.iconView.setScaleX(1.0f);
                    shownShortcutView.iconView.setScaleY(1.0f);
                    shownShortcutView.iconView.setAlpha(1.0f);
                    shownShortcutView.bubbleText.setAlpha(1.0f);
                }
            }

        }

        // Filled in before open() measures the menu.
        this.globalOptionView.populate(itemInfo);

        this.mAnchorView.getView();

        // Position record read by updatePosition() and open(). Its targetRect is tmpRect, which
        // getTargetBounds() fills on each updatePosition().
        this.position = new QuickOptionPopupPosition();
        this.position.direction = 0;
        this.position.launcher = this.mLauncher;
        this.position.view = this;
        this.position.targetRect = tmpRect;
        this.position.layoutInfo = this.layoutInfo;

        open();
        // The anchor's dot stays hidden while the menu is open; animateClose() releases it.
        this.mAnchorView.setForceHideDot(true);
        // Installed after open(), so the views added so far appear without a transition and only
        // later child changes animate.
        setLayoutTransition(new LayoutTransition());
        // From Android N MR1, shortcuts load at the front of the worker queue, with a main-thread
        // handler and the row views passed to PopupPopulator.loadShortcuts().
        if (FeatureFlags2.ATLEAST_NOUGAT_MR1 && (!arrayList.isEmpty()
                || shortcutCount > 0)) {
            Handler workerHandler = Executors.WORKER_EXECUTOR.handler;
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            List shortcutViews = this.deepShortcutContainer.shortcuts;
            ComponentName componentName = itemInfo.getTargetComponent();
            LauncherLib launcher = this.mLauncher;
            workerHandler.postAtFrontOfQueue(() -> PopupPopulator.loadShortcuts(arrayList,
                    launcher, itemInfo, mainThreadHandler, this,
                    componentName, shortcutViews));
        }
    }

    /**
     * Fits the background to the menu body. Left and width come from the layout params, and
     * adjustTopForPosition() moves the top past the arrow. The height is the larger of the
     * measured and layout heights, using the measured one when the layout height is a negative
     * special value such as WRAP_CONTENT. Example: top 500, arrow 24, direction 0, height 400 give
     * a rect from 476 to 876, and the flag passed is true for a menu above its anchor.
     */
    public final void updateBackground() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        QuickOptionBackground quickOptionBackground = this.background;
        int leftMargin = params.leftMargin;
        int topMargin =
                adjustTopForPosition(params.topMargin);
        int rightMargin = params.leftMargin + params.width;
        int topMargin2 =
                adjustTopForPosition(params.topMargin);
        int measuredHeight = getMeasuredHeight();
        int height = params.height;
        int bottom = topMargin2 + Math.max(measuredHeight,
                height < 0 ? getMeasuredHeight() : height);
        quickOptionBackground.setBounds(new Rect(leftMargin, topMargin, rightMargin, bottom),
                this.position.direction == 0);
    }

    /**
     * Clears FeatureFlags.ENABLE_BLUR after construction. Because the flag is static, it stays
     * cleared for every later populate() unless other code sets it again.
     */
    public QuickOptionPopup(Context context, AttributeSet attr) {
        this(context, attr, 0);
        FeatureFlags.ENABLE_BLUR = false;
    }
}

/*
 * Shows a bar of four drop targets (create folder, info, edit, delete) while an item is dragged,
 * and animates the search bar along with it. onFinishInflate binds the targets and builds
 * barAnimator, which either slides the bar down from above or fades it in. onDragStart plays
 * barAnimator forward and onDragEnd reverses it. searchBarHidden decides whether searchBarAnimator
 * runs with it. updateTargetVisibility sets the bar's state directly from the item count, with no
 * animation.
 */
package com.sp.launcher;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;

import unnamed.DeviceProfile;
import unnamed.LauncherAppState;
import unnamed.LauncherUtils;
import unnamed.ValueAnimatorFactory;
import unnamed.ViewAnimatorListener;

public class SearchDropTargetBar extends FrameLayout implements DragControllerLib.DragListenerLib {
    public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    public Context context;
    public ObjectAnimator searchBarAnimator;
    public ObjectAnimator barAnimator;
    public View dragTargetBar;
    public ButtonDropTarget infoTarget;
    public ButtonDropTarget editTarget;
    public ButtonDropTarget deleteTarget;
    public ButtonDropTarget createFolderTarget;
    public View searchBar;
    /**
     * 0 means the top margin has not been halved yet; after the first drag it holds the halved
     * value.
     */
    public int savedTopMargin = 0;
    /**
     * When set, the next onDragEnd only clears this flag and reverses no animator.
     */
    public boolean ignoreNextDragEnd = false;
    /**
     * The distance, from the device profile's searchBarTotalHeight, that the bar sits above its
     * resting place when the slide transition is used.
     */
    public int dropTargetOffset;
    public boolean useDownTransition;
    /**
     * Once set, onDragStart and onDragEnd leave searchBarAnimator alone.
     */
    public boolean searchBarHidden;

    public SearchDropTargetBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.dragTargetBar = findViewById(R.id.drag_target_bar);
        this.createFolderTarget = this.dragTargetBar.findViewById(R.id.create_folder_target_text);
        this.infoTarget = this.dragTargetBar.findViewById(R.id.info_target_text);
        this.editTarget = this.dragTargetBar.findViewById(R.id.edit_target_text);
        this.deleteTarget = this.dragTargetBar.findViewById(R.id.delete_target_text);

        // Each target gets this bar as its searchBar and a drop icon; the create-folder target
        // uses the same selector as the info target.
        this.createFolderTarget.searchBar = this;
        this.createFolderTarget.setDropIcon(R.drawable.info_target_selector);
        this.infoTarget.searchBar = this;
        this.infoTarget.setDropIcon(R.drawable.info_target_selector);
        this.editTarget.searchBar = this;
        this.editTarget.setDropIcon(R.drawable.edit_target_selector);
        this.deleteTarget.searchBar = this;
        this.deleteTarget.setDropIcon(R.drawable.remove_target_selector);
        this.useDownTransition = getResources().getBoolean(R.bool.config_useDropTargetDownTransition);
        // The slide transition starts the bar one offset above its resting place and animates
        // translationY to 0; the fade transition starts at alpha 0 and animates to 1.
        if (this.useDownTransition) {
            this.dropTargetOffset = ((DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target).searchBarTotalHeight;
            this.dragTargetBar.setTranslationY((float) (-this.dropTargetOffset));
            this.barAnimator = ValueAnimatorFactory.createAnimator(this.dragTargetBar, "translationY", -this.dropTargetOffset, 0);
        } else {
            this.dragTargetBar.setAlpha(0.0f);
            this.barAnimator = ValueAnimatorFactory.createAnimator(this.dragTargetBar, "alpha", 0, 1.0f);
        }
        ObjectAnimator objectAnimator = this.barAnimator;
        View view = this.dragTargetBar;
        objectAnimator.setInterpolator(ACCELERATE_INTERPOLATOR);
        // The 200 ms base is scaled by Launcher.durationScale and truncated to int, e.g. a scale
        // of 0.5 gives 100 ms.
        objectAnimator.setDuration((int) (200.0f * Launcher.durationScale));
        objectAnimator.addListener(new ViewAnimatorListener(view, 1));
    }

    /**
     * Puts the view on a hardware layer so the translation or alpha animation that follows is
     * drawn from that layer.
     */
    public static void enableHardwareLayer(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public SearchDropTargetBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The search bar's bounds in screen coordinates, built from its on-screen position plus its
     * width and height; null when no search bar is set.
     */
    public final Rect getSearchBarScreenRect() {
        if (this.searchBar != null) {
            int[] iArr = new int[2];
            this.searchBar.getLocationOnScreen(iArr);
            Rect rect = new Rect();
            rect.left = iArr[0];
            rect.top = iArr[1];
            rect.right = rect.left + this.searchBar.getWidth();
            rect.bottom = rect.top + this.searchBar.getHeight();
            return rect;
        }
        return null;
    }

    /**
     * Needs searchBarAnimator and searchBar to be set, since both are used without a null check.
     */
    public final void hideSearchBar() {
        boolean isRunning = this.searchBarAnimator.isRunning();
        // Skips the work only when the bar is already hidden and nothing is animating; a running
        // animator is cancelled first so it cannot move the bar back after it is placed in its
        // hidden position.
        if (!this.searchBarHidden || isRunning) {
            this.searchBarAnimator.cancel();
            if (this.useDownTransition) {
                this.searchBar.setTranslationY((float) (-this.dropTargetOffset));
            } else {
                this.searchBar.setAlpha(0.0f);
            }
            this.searchBarHidden = true;
        }
    }

    /**
     * The create-folder target is told the count and flag first. With enabled and at least two
     * items the bar is shown at full alpha and rest position, and the info and edit targets'
     * parents are hidden. In any other case, e.g. count 1, the bar returns to its hidden start:
     * alpha 0 for the fade, or one offset up for the slide.
     */
    public final void updateTargetVisibility(int count, boolean enabled) {
        if (!(this.createFolderTarget == null || !(this.createFolderTarget instanceof CreateFolderDropTarget))) {
            ((CreateFolderDropTarget) this.createFolderTarget).updateVisibility(count, enabled);
        }
        if (enabled && count >= 2) {
            if (!(this.dragTargetBar == null)) {
                this.dragTargetBar.setVisibility(View.VISIBLE);
                this.dragTargetBar.setAlpha(1.0f);
                this.dragTargetBar.setTranslationY(0.0f);
                if (!(this.infoTarget == null || !(this.infoTarget.getParent() instanceof ViewGroup))) {
                    ((ViewGroup) this.infoTarget.getParent()).setVisibility(View.GONE);
                }
                if (!(this.editTarget == null || !(this.editTarget.getParent() instanceof ViewGroup))) {
                    ((ViewGroup) this.editTarget.getParent()).setVisibility(View.GONE);
                }
                if (this.dragTargetBar.getParent() instanceof ViewGroup) {
                    ((ViewGroup) this.dragTargetBar.getParent()).setVisibility(View.VISIBLE);
                }
            }
        } else if (this.dragTargetBar != null && !this.useDownTransition) {
            this.dragTargetBar.setAlpha(0.0f);
        } else if (this.dragTargetBar != null) {
            this.dragTargetBar.setTranslationY((float) (-this.dropTargetOffset));
        }
        // Same condition as the showing branch, so with two or more items the delete target is
        // hidden too, leaving the create-folder target to its own updateVisibility.
        if (!(this.deleteTarget == null || !enabled || count < 2 || !(this.deleteTarget.getParent() instanceof ViewGroup))) {
            ((ViewGroup) this.deleteTarget.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDragEnd() {
        // reverse() plays barAnimator from its end back to its start, returning the bar to the
        // hidden state onFinishInflate set up.
        if (!this.ignoreNextDragEnd) {
            enableHardwareLayer(this.dragTargetBar);
            ObjectAnimator objectAnimator = this.barAnimator;
            objectAnimator.reverse();
            if (!this.searchBarHidden) {
                enableHardwareLayer(this.searchBar);
                objectAnimator = this.searchBarAnimator;
                objectAnimator.reverse();
                return;
            }
            return;
        }
        this.ignoreNextDragEnd = false;
    }

    @Override
    public final void onDragStart(DropTargetLib.DragObjectLib dragObjectLib, DragOptions dragOptions) {
        // Unless the search bar is persistent, the top margin is halved on the first drag only,
        // e.g. 48 becomes 24. Later drags set the stored 24 again rather than halving to 12. A
        // margin of 0 or 1 halves to 0, so it is computed again on each drag.
        if (!LauncherUtils.isPersistentSearchBar(this.context)) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            if (this.savedTopMargin == 0) {
                this.savedTopMargin = layoutParams.topMargin / 2;
                layoutParams.topMargin = this.savedTopMargin;
            } else {
                layoutParams.topMargin = this.savedTopMargin;
            }
            setLayoutParams(layoutParams);
        }
        // barAnimator and searchBarAnimator are started here and reversed in onDragEnd, so the two
        // calls are meant to come in pairs.
        enableHardwareLayer(this.dragTargetBar);
        ObjectAnimator objectAnimator = this.barAnimator;
        objectAnimator.start();
        if (!this.searchBarHidden) {
            enableHardwareLayer(this.searchBar);
            objectAnimator = this.searchBarAnimator;
            objectAnimator.start();
        }
    }
}

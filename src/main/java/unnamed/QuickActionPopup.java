/*
 * Builds and runs a popup of quick actions for one launcher item, anchored to a view. The
 * constructor inflates the quickaction layout into a PopupWindow and reads the screen size and
 * arrow paddings; addItem then appends one row per action, tagging its label with the action id. A
 * click on a row, Back, or a touch outside the content each start a shrink-and-fade dismissal and
 * report to the ItemMenuHandler, with the row's id for a click or id 100 otherwise. isAboveAnchor
 * chooses the edge the dismissal shrinks toward.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.sp.launcher.ItemMenuHandler;
import com.sp.launcher.R;

public final class QuickActionPopup implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {
    public int arrowPaddingLeft = 0;
    public int arrowPaddingRight = 0;
    public final Context context;

    /**
     * Reused by onTouch so no Rect is allocated per event.
     */
    public final Rect hitRect;
    public final ViewGroup contentView;
    public final LayoutInflater inflater;
    public final LinearLayout itemsContainer;

    public final Rect anchorRect;
    public final View anchorView;
    public final PopupWindow popupWindow;
    public final ItemMenuHandler listener;
    /**
     * Passed back unchanged with every performMenuAction call.
     */
    public final Object itemInfo;
    /**
     * Tints icons added after it is set; null clears any filter.
     */
    public PorterDuffColorFilter colorFilter;

    /**
     * true shrinks the dismissal toward the content's bottom edge, false toward its top.
     */
    public boolean isAboveAnchor = false;
    public final int screenHeight;
    public final int screenWidth;

    public QuickActionPopup(Context context, DragObject itemInfo, Rect anchor, View anchorView, ItemMenuHandler listener) {
        this.hitRect = new Rect();
        this.listener = listener;
        this.anchorRect = anchor;
        this.context = context;
        this.itemInfo = itemInfo;
        this.anchorView = anchorView;
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width and height of the default display in pixels.
        this.screenWidth = windowManager.getDefaultDisplay().getWidth();
        this.screenHeight = windowManager.getDefaultDisplay().getHeight();

        this.inflater = LayoutInflater.from(context);
        this.contentView = (ViewGroup) inflater.inflate(R.layout.quickaction, null);
        this.contentView.setOnKeyListener(this);
        this.contentView.setOnTouchListener(this);
        // The key and touch listeners above live on contentView, which the popup window wraps.
        this.popupWindow = new PopupWindow(contentView);
        this.itemsContainer = contentView.findViewById(R.id.tracks);
        final Resources res = context.getResources();
        arrowPaddingLeft = res.getDimensionPixelOffset(R.dimen.qa_arrow_padding_left);
        arrowPaddingRight = res.getDimensionPixelOffset(R.dimen.qa_arrow_padding_right);
    }

    /**
     * The id becomes the label's tag, and onClick passes it on as the action id.
     */
    public final void addItem(int id, int iconResId, int labelResId) {
        ViewGroup viewGroup = itemsContainer;
        Context context = this.context;
        try {
            ViewGroup linearLayout = (ViewGroup) this.inflater.inflate(R.layout.quickactionitem, viewGroup, false);
            TextView textView = linearLayout.findViewById(R.id.deep_shortcut);
            textView.setTag(Integer.valueOf(id));
            textView.setFocusable(true);
            Drawable icon;

            // Tries a vector drawable first, then any drawable type; if both throw, icon is null
            // and gets no inset or filter.
            try {
                icon = VectorDrawableCompat.create(context.getResources(), iconResId, null);
            } catch (Exception e) {
                try {
                    icon = ResourcesCompat.getDrawable(context.getResources(), iconResId, null);
                } catch (Exception e1) {
                    icon = null;
                }
            }
            if (icon != null) {
                // When the feature flag is on, the icon is inset by the same padding on all four
                // sides.
                if (IconUtils.iconFeatureEnabled) {
                    int padding = (int) context.getResources().getDimension(R.dimen.quick_item_icon_padding);

                    InsetDrawable drawable = new InsetDrawable(icon, padding, padding, padding, padding);
                    icon = drawable;
                }
                if (colorFilter != null) {
                    icon.setColorFilter(colorFilter);
                } else {
                    icon.setColorFilter(null);
                }
            }
            Drawable drawable2 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.quick_item_background, null);

            // The background drawable is the lower layer and the icon sits above it.
            LayerDrawable layerDrawable = new LayerDrawable(
                    new Drawable[]{
                            drawable2, icon
                    }
            );

            textView.setText(labelResId);
            textView.setOnClickListener(this);
            linearLayout.findViewById(R.id.deep_shortcut_icon).setBackgroundDrawable(layerDrawable);
            viewGroup.addView(linearLayout);
        } catch (final OutOfMemoryError oom) {
            oom.printStackTrace();
        }
    }

    /**
     * Starts the dismissal, then reports action 100 to the handler; Back and outside touches use
     * it.
     */
    public final void dismissWithCallback() {
        animateDismiss();
        ItemMenuHandler itemMenuHandler = this.listener;
        if (itemMenuHandler != null) {
            itemMenuHandler.performMenuAction(this.anchorView, 100, this.itemInfo);
        }
    }

    public final void animateDismiss() {
        final PopupWindow popup = this.popupWindow;
        // Does nothing when the popup is not showing.
        if (!popup.isShowing()) {
            return;
        }
        final AnimatorSet set = new AnimatorSet();

        final View targetView = contentView;
        // Animates from the current scale and alpha rather than from 1, so a view that is already
        // part-way shrunk continues from there.
        set.playTogether(
                ObjectAnimator.ofFloat(targetView, View.SCALE_X, targetView.getScaleX(), 0f),
                ObjectAnimator.ofFloat(targetView, View.SCALE_Y, targetView.getScaleY(), 0f),
                ObjectAnimator.ofFloat(targetView, View.ALPHA, targetView.getAlpha(), 0f)
        );
        final AnimatorSet animator = set.setDuration(150L);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        animator.setInterpolator(interpolator);
        // Shrinks toward the horizontal centre; width >> 1 is half the width.
        targetView.setPivotX(targetView.getWidth() >> 1);
        targetView.setPivotY(isAboveAnchor ? (float) targetView.getHeight() : 0f);
        animator.addListener(new PopupAnimatorListener(this, 0));
        animator.start();
    }

    @Override
    public final void onClick(View v) {
        // The dismissal starts before the handler runs, and only Integer tags, which addItem sets,
        // trigger an action.
        animateDismiss();
        final Object tag = v.getTag();
        if (tag != null && tag instanceof Integer) {
            int actionId = (Integer) tag;
            ItemMenuHandler itemMenuHandler = this.listener;
            if (itemMenuHandler != null) {
                itemMenuHandler.performMenuAction(this.anchorView, actionId, this.itemInfo);
            }
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back is handled on key up
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Back is consumed on every non-down action, even when the popup is already hidden; other
        // keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow.isShowing()) {
                dismissWithCallback();
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A down or up event outside contentView's hit rect while the popup is showing dismisses
        // it with action 100 and is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            final View contentView = this.contentView;
            final Rect hitRect = this.hitRect;
            contentView.getHitRect(hitRect);
            final PopupWindow popupWindow = this.popupWindow;
            if (popupWindow.isShowing() && !hitRect.contains(x, y)) {
                this.dismissWithCallback();
                return true;
            }
        }
        // Moves, and touches inside the content, are left to normal handling.
        return false;
    }
}

/*
 * Builds and shows a popup menu of action rows next to an anchor rectangle, then carries out the
 * chosen action. The constructor inflates the content, reads the screen size and margins, and
 * addItem appends one row per action, tagged with its integer id. show() measures those rows, so
 * it must come after the addItem calls. It picks an x and y position on screen, inserts a fresh
 * arrow view and shows the window. onClick turns a row's id into a broadcast or a settings screen.
 * onKey and onTouch call dismissDelayed on a back-key release or on a touch released outside the
 * content.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.example.search.SearchActivity;
import com.sp.launcher.R;

public final class ActionPopup implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {
    public final ActionInfo actionInfo;
    public final Rect anchorRect;
    public final View anchorView;
    public final Context context;
    public final ViewGroup contentView;
    public final LayoutInflater inflater;
    public final LinearLayout itemContainer;
    public final PopupWindow popupWindow;
    /**
     * Reused by onTouch on every touch so no Rect is allocated per event.
     */
    public final Rect hitRect = new Rect();
    public final int screenHeight;
    public final int screenWidth;
    /**
     * Lower bound for the arrow's left margin; rightMargin is subtracted from the menu width to
     * give the furthest right the arrow may sit.
     */
    public int minLeftMargin = 0;
    public int rightMargin = 0;
    /**
     * Arrow view inserted by the latest show() call, kept so the next call can remove it before
     * adding a new one.
     */
    private View arrowView;

    public ActionPopup(Context context, Rect anchorRect, View anchorView, ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
        this.anchorRect = anchorRect;
        this.context = context;
        this.anchorView = anchorView;
        // Screen size is captured once here, and show() clamps the popup against these stored
        // values.
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        inflater = LayoutInflater.from(context);
        contentView = (ViewGroup) inflater.inflate(R.layout.action_popup, null);
        // The content view gets the key and touch listeners so that back presses and taps outside
        // the rows reach onKey and onTouch.
        contentView.setOnKeyListener(this);
        contentView.setOnTouchListener(this);
        popupWindow = new PopupWindow(contentView);
        itemContainer = contentView.findViewById(R.id.item_container);
        Resources resources = context.getResources();
        ViewCompat.setElevation(itemContainer, resources.getDimension(R.dimen.folder_elevation));
        minLeftMargin = resources.getDimensionPixelOffset(R.dimen.action_popup_margin);
        rightMargin = resources.getDimensionPixelOffset(2131165351);
    }

    /**
     * Appends one row in call order; the row's label carries actionId as its tag, which onClick
     * later reads to pick the action.
     */
    public final void addItem(int actionId, int iconRes, int textRes) {
        ViewGroup parentLayout = itemContainer;
        try {
            ViewGroup actionItemLayout = (ViewGroup) inflater.inflate(R.layout.action_item, parentLayout, false);
            TextView labelView = actionItemLayout.findViewById(R.id.action_label);
            // actionId is boxed to an Integer here, which is the only tag type onClick acts on.
            labelView.setTag(actionId);
            labelView.setFocusable(true);
            final Drawable iconDrawable = context.getResources().getDrawable(iconRes);
            labelView.setText(textRes);
            labelView.setOnClickListener(this);
            actionItemLayout.findViewById(R.id.action_icon).setBackgroundDrawable(iconDrawable);
            parentLayout.addView(actionItemLayout);
            // The row for id 102 has its divider line hidden.
            if (actionId == 102) {
                actionItemLayout.findViewById(R.id.line).setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the window is showing; otherwise it posts a DispatchRunnable built with
     * this popup and code 20 to run on the content view 50 ms later.
     */
    public final void dismissDelayed() {
        if (!popupWindow.isShowing()) {
            return;
        }
        final DispatchRunnable dismissTask = new DispatchRunnable(this, 20);
        contentView.postDelayed(dismissTask, 50L);
    }

    /**
     * Positions the popup horizontally centred on the anchor and clamped to the screen, and
     * vertically above, below or centred on it.
     */
    public final void show() {
        if (popupWindow.isShowing()) {
            dismissDelayed();
        }
        final ViewGroup viewGroup = this.contentView;
        if (viewGroup == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentView.measure(-2, -2);
        this.contentView.setFocusableInTouchMode(true);
        this.contentView.setFocusable(true);
        this.contentView.requestFocus();
        final int itemHeight = this.contentView.getMeasuredHeight();
        final int menuWidth = this.contentView.getMeasuredWidth();
        // Example: screenWidth 1080, anchor centerX 1000, menuWidth 400 gives 800 first. Then 1000
        // + 200 = 1200 exceeds 1080, so xPos becomes 680 and the right edge meets the screen edge;
        // a negative result is raised to 0.
        int xPos = anchorRect.centerX() - menuWidth / 2;
        if (menuWidth > screenWidth)
            xPos = 0;
        if (anchorRect.centerX() + menuWidth / 2 > screenWidth)
            xPos = screenWidth - menuWidth;
        if (xPos < 0)
            xPos = 0;
        int yPos = 0;
        // A very tall anchor gets the popup centered on it instead of above or below
        final boolean showPopUp = ((float) anchorRect.height() / (float) screenHeight) > 0.8f;
        boolean showArrow;
        // Example with screenHeight 2000 and itemHeight 400: an anchor with top 600 places the
        // popup at y 200 above it with showArrow true, while an anchor with top 300 places it at
        // the anchor's bottom with showArrow false.
        if (showPopUp) {
            yPos = anchorRect.centerY() - itemHeight / 2;
            showArrow = false;
        } else if (anchorRect.top > itemHeight) {
            yPos = anchorRect.top - itemHeight;
            showArrow = true;
        } else {
            yPos = anchorRect.bottom;
            showArrow = false;
        }
        final int arrowPosX = anchorRect.centerX() - xPos;
        int arrowLeftMargin;
        int arrowRightMargin;
        View separator = new View(this.context);
        final int arrowWidth = context.getResources().getDimensionPixelSize(R.dimen.arrow_width);
        final int arrowHeight = context.getResources().getDimensionPixelSize(R.dimen.arrow_height);
        context.getResources().getDimensionPixelSize(R.dimen.shurtcut_drawable_lr);
        LinearLayout.LayoutParams sepParam = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
        // Clears every row's bottom margin, except the last row's when the popup sits above the
        // anchor.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams indParams = (LinearLayout.LayoutParams) itemContainer.getChildAt(i).getLayoutParams();
            if (!showArrow || i != itemContainer.getChildCount() - 1) {
                indParams.bottomMargin = 0;
            }
        }
        ShapeDrawable p;
        // The same showArrow flag passed to the shape also decides the arrow's child index and the
        // animation style below.
        p = new ShapeDrawable(ShapeFactory.createArrow(arrowWidth, arrowWidth, showArrow));
        p.getPaint().setColor(0xff333333);
        separator.setBackgroundDrawable(p);
        // Example: with xPos 680 the anchor centre is 320 px into the popup. A 24 px arrow gets a
        // left margin of 308, raised to minLeftMargin if smaller. With menuWidth 400 and
        // rightMargin 20 the limit is 380; 308 + 24 = 332 fits, so 308 is kept, otherwise the
        // arrow is pinned to end at 380.
        arrowLeftMargin = arrowPosX - arrowWidth / 2;
        arrowLeftMargin = Math.max(minLeftMargin, arrowLeftMargin);
        arrowRightMargin = menuWidth - rightMargin;
        sepParam.leftMargin = (arrowLeftMargin + arrowWidth) <= arrowRightMargin ? arrowLeftMargin : arrowRightMargin - arrowWidth;
        sepParam.width = arrowWidth;
        sepParam.height = arrowHeight;
        // With the popup above the anchor, the arrow goes at index 1. With the popup below, it
        // goes at index 0. Any arrow view from an earlier call is replaced.
        if (arrowView != null) {
            contentView.removeView(arrowView);
        }
        arrowView = separator;
        contentView.addView(separator, showArrow ? 1 : 0, sepParam);
        if (showArrow) {
            popupWindow.setAnimationStyle(R.style.Animation_ActionPopup_Up);
        } else {
            popupWindow.setAnimationStyle(R.style.Animation_ActionPopup_Down);
        }
        // Gravity 0 with showAtLocation makes xPos and yPos absolute screen coordinates;
        // anchorView only supplies the window token.
        popupWindow.showAtLocation(anchorView, 0, xPos, yPos);
    }

    @Override
    public final void onClick(View view) {
        // The dismiss is scheduled before the action runs, so it happens even when the tag is
        // missing or the action is unhandled.
        dismissDelayed();
        final Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        if (!(tag instanceof Integer)) {
            return;
        }
        final int action = (Integer) tag;
        final ActionInfo info = actionInfo;
        if (info != null) {
            // Type 23 treats the host as an ActivityHost, and every other type treats it as an
            // AppResultAdapter; both read their context and an ItemIntent.
            switch (info.type) {
                case 23: {
                    Context appContext = ((ActivityHost) info.host).context;
                    Context activityContext = (Context) info.context;
                    ItemIntent item = (ItemIntent) info.item;
                    switch (action) {
                        // Sends the item's component as a string extra in a broadcast whose action
                        // is the caller's package plus ".ACTION_SEND_TO_DESKTOP", limited to the
                        // host context's package, then shows a toast.
                        case 100: {
                            ComponentName component = item.intent.getComponent();
                            if (component != null) {
                                Intent intent = new Intent();
                                intent.setAction(activityContext.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
                                intent.putExtra("componentName", component.toString())
                                        .setPackage(appContext.getPackageName());
                                activityContext.sendBroadcast(intent);
                                Toast.makeText(appContext, 2131952835, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        // Opens the system app-details screen for the component's package in a new
                        // task kept out of recents; nothing happens if the intent, component or
                        // package is null.
                        case 101:
                        case 102: {
                            Intent itemIntent = item.intent;
                            if (itemIntent != null && itemIntent.getComponent() != null
                                    && item.intent.getComponent().getPackageName() != null) {
                                String packageName = item.intent.getComponent().getPackageName();
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                        Uri.fromParts("package", packageName, null));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                FeatureFlags2.startActivitySafely(activityContext, intent);
                            }
                            break;
                        }
                        // Only a SearchActivity caller sends the positioning broadcast with the
                        // ComponentName itself as the extra and then finishes; any other case,
                        // including a null component, shows an "Error" toast.
                        case 103: {
                            ComponentName component = item.intent.getComponent();
                            if (component != null && activityContext instanceof SearchActivity) {
                                Intent intent = new Intent();
                                intent.setAction(activityContext.getPackageName() + ".ACTION_PISITIONING");
                                intent.putExtra("componentName", component).setPackage(appContext.getPackageName());
                                activityContext.sendBroadcast(intent);
                                ((SearchActivity) activityContext).finish();
                                break;
                            }
                            Toast.makeText(activityContext, "Error", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                // In this branch ids 101 and 102 do nothing, and the break inside the 103 case
                // leaves the whole type switch.
                default: {
                    Context appContext = ((AppResultAdapter) info.host).context;
                    Context activityContext = (Context) info.context;
                    ItemIntent item = (ItemIntent) info.item;
                    if (action == 100) {
                        ComponentName component = item.intent.getComponent();
                        if (component != null) {
                            Intent intent = new Intent();
                            intent.setAction(activityContext.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
                            intent.putExtra("componentName", component.toString()).setPackage(appContext.getPackageName());
                            // This second setPackage replaces the one set just above, so the
                            // broadcast is limited to the activity context's package.
                            intent.setPackage(activityContext.getPackageName());
                            activityContext.sendBroadcast(intent);
                            Toast.makeText(appContext, 2131952835, Toast.LENGTH_SHORT).show();
                        }
                    } else if (action == 103) {
                        ComponentName component = item.intent.getComponent();
                        if (component != null && activityContext instanceof SearchActivity) {
                            Intent intent = new Intent();
                            intent.setAction(activityContext.getPackageName() + ".ACTION_PISITIONING");
                            intent.putExtra("componentName", component).setPackage(appContext.getPackageName());
                            intent.setPackage(activityContext.getPackageName());
                            activityContext.sendBroadcast(intent);
                            ((SearchActivity) activityContext).finish();
                            break;
                        }
                        Toast.makeText(activityContext, "Error", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Key-down events are passed on, so back is handled on its release; it is consumed even when
     * the window is no longer showing.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow.isShowing()) {
                dismissDelayed();
            }
            return true;
        }
        return false;
    }

    /**
     * Only a finger lift is considered. A lift outside the content's hit rectangle while showing
     * calls dismissDelayed and consumes the event; any other event falls through.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        contentView.getHitRect(hitRect);
        if (!popupWindow.isShowing()) {
            return false;
        }
        if (!hitRect.contains(x, y)) {
            dismissDelayed();
            return true;
        }
        return false;
    }
}

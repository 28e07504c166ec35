/*
 * Handles a pin-item request that arrives as the intent's EXTRA_PIN_ITEM_REQUEST extra, and
 * finishes at once when there is none. For a shortcut request, onCreate fills the preview cell
 * with the shortcut's icon, short label and a 1x1 size. The touch listener records the latest
 * touch point in touchPoint. Placing automatically accepts the request, stores a PendingShortcut
 * in private preferences, starts a DispatchCallable in the background and then closes the
 * activity. Cancelling only closes it. widgetId is saved and restored under "state.widget.id" when
 * the activity is recreated.
 */
package com.sp.launcher.dragndrop;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.sp.launcher.PagedViewWidget;
import com.sp.launcher.R;

import unnamed.AsyncLaunch;
import unnamed.BitmapIconDrawable;
import unnamed.DeviceProfile;
import unnamed.DispatchCallable;
import unnamed.DispatchHolder;
import unnamed.FeatureFlags2;
import unnamed.IconCache;
import unnamed.LauncherAppState;
import unnamed.PendingShortcut;
import unnamed.PinnedShortcutInfo;
import unnamed.ShortcutUtils;
import unnamed.UserHandles;

@TargetApi(26)
public class AddItemActivity extends AppCompatActivity implements View.OnLongClickListener, View.OnTouchListener {

    /**
     * Set once in onCreate; the content view is only inflated when this is non-null.
     */
    public LauncherApps.PinItemRequest pinItemRequest;
    /**
     * Survives recreation through the saved-state bundle and is the fallback appWidgetId in
     * onActivityResult.
     */
    public int widgetId;
    public PagedViewWidget widgetCell;
    /**
     * Holds the last touch in widgetCell's local coordinates and is overwritten on every touch
     * event.
     */
    public final PointF touchPoint = new PointF();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(AddItemActivity.this);
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        Object extra = intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST);
        // The instanceof check turns both a missing extra and an extra of another type into null.
        pinItemRequest = extra instanceof LauncherApps.PinItemRequest ? (LauncherApps.PinItemRequest) extra : null;
        if (pinItemRequest == null) {
            finish();
            return;
        }
        setContentView(R.layout.add_item_confirmation_activity);
        FeatureFlags2.updateSystemUi(this.getWindow().getDecorView(), true);
        widgetCell = findViewById(R.id.widget_cell);
        if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            LauncherApps.PinItemRequest request = pinItemRequest;
            new ComponentName(request.getShortcutInfo().getPackage(), "pinned-shortcut");
            request.getShortcutInfo().getUserHandle();
            ShortcutInfo shortcutInfo = request.getShortcutInfo();
            DispatchHolder holder = LauncherAppState.instance;
            LauncherAppState appState = (LauncherAppState) holder.getGlobalInstance(this);
            // The device profile supplies the icon size in pixels and the density bucket used for
            // the shortcut icon.
            DeviceProfile profile = (DeviceProfile) appState.profile.target;
            if (pinItemRequest.getShortcutInfo() != null) {
                ImageView preview = widgetCell.findViewById(R.id.widget_preview);
                // Caps the preview width at one launcher icon.
                preview.setMaxWidth(profile.iconPx);
                ((TextView) widgetCell.findViewById(R.id.widget_name)).setText(pinItemRequest.getShortcutInfo().getShortLabel());
                TextView dims = widgetCell.findViewById(R.id.widget_dims);
                if (dims != null) {
                    // A shortcut always occupies one cell, so its size is shown as 1x1 when the
                    // layout has a dims view.
                    dims.setText(getString(R.string.widget_dims_format, 1, 1));
                }
                IconCache iconCache = appState.iconCache;
                Drawable icon = getSystemService(LauncherApps.class)
                        .getShortcutIconDrawable(shortcutInfo, profile.iconDensityBucket);
                // Fall back to the default icon when the shortcut has none
                preview.setImageDrawable(icon == null
                        ? new BitmapIconDrawable(iconCache.getDefaultIcon(UserHandles.myUserHandle()), 0, false)
                        : icon);
            }
        }
        // Both listeners are attached whatever the request type, so touch tracking also works for
        // non-shortcut requests.
        widgetCell.setOnTouchListener(this);
        widgetCell.setOnLongClickListener(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putInt("state.widget.id", widgetId);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Passing the current value as the default keeps it when the bundle lacks the key.
        widgetId = savedInstanceState.getInt("state.widget.id", widgetId);
    }

    public void onCancelClick(View view) {
        finish();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        touchPoint.set(motionEvent.getX(), motionEvent.getY());
        // Returning false leaves the event unconsumed, so the cell still does its own click and
        // long-press handling.
        return false;
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled here; every other code goes to the superclass.
        if (requestCode == 1) {
            int appWidgetId = widgetId;
            if (data != null) {
                appWidgetId = data.getIntExtra("appWidgetId", appWidgetId);
            }
            if (resultCode != RESULT_OK) {
                return;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onPlaceAutomaticallyClick(View view) {
        // Other request types do nothing here, and the activity stays open.
        if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            PinnedShortcutInfo shortcut = new PinnedShortcutInfo(pinItemRequest.getShortcutInfo());
            // Accepted first: the system then keeps the shortcut pinned, so the queued entry's
            // look-up (ShortcutUtils.parseShortcut, on another thread) finds it.
            pinItemRequest.accept();
            try {
                // An exception from storing or launching is caught so finish() still runs; the
                // request has already been accepted by then.
                PendingShortcut pending = new PendingShortcut(shortcut, this);
                SharedPreferences prefs = getSharedPreferences("com.sp.launcher.prefs", MODE_PRIVATE);
                ShortcutUtils.addPendingShortcut(prefs, pending);
                // Launched only after the entry is stored, so the background task can find it in
                // the preferences.
                AsyncLaunch.launch(new DispatchCallable(this, 1));
            } catch (Exception e) {
            }
            finish();
        }
    }

}

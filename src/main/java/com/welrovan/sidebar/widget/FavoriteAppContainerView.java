package com.welrovan.sidebar.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ClickDispatcher;
import unnamed.PrefsHelper;

/**
 * The sidebar card of the user's favourite apps: the apps saved in "pref_side_bar_favorite_app_pkg"
 * (entries "package/activity#userSerial" joined by ";", written by LauncherUtils.saveSideBarFavorites)
 * as a grid of icons with their names, and an add button when a host listens for it.
 */
public class FavoriteAppContainerView extends BaseContainer {
    /** Asked to let the user pick the favourite apps (the card's add button). */
    public interface AddAppsListener {
        void onAddApps();
    }

    public static final int COLUMNS = 4;

    /** Holds the card's content; a subclass may put a layer behind it (PFavoriteAppContainerView). */
    public final FrameLayout contentContainer;
    public final GridLayout appGrid;
    public final TextView addButton;
    public AddAppsListener addAppsListener;
    /** The apps on show, in the saved order. */
    public final ArrayList<ComponentName> apps = new ArrayList<>();

    public FavoriteAppContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentContainer = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        appGrid = new GridLayout(context);
        appGrid.setColumnCount(COLUMNS);
        column.addView(appGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addButton = new TextView(context);
        addButton.setText("+");
        addButton.setGravity(Gravity.CENTER);
        addButton.setTextSize(24);
        addButton.setOnClickListener(new ClickDispatcher(this, 8));
        addButton.setVisibility(GONE);
        column.addView(addButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentContainer.addView(column);
        addView(contentContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        reloadApps();
    }

    /** Reads the saved favourites again and rebuilds the grid; apps no longer installed are left out. */
    public void reloadApps() {
        Context context = getContext();
        String saved = PrefsHelper.getInstance(context).getString(PrefsHelper.getPrefsName(context), "pref_side_bar_favorite_app_pkg", "");
        apps.clear();
        appGrid.removeAllViews();
        PackageManager pm = context.getPackageManager();
        if (!TextUtils.isEmpty(saved)) {
            for (String entry : saved.split(";")) {
                int hash = entry.indexOf('#');
                ComponentName component = ComponentName.unflattenFromString(hash >= 0 ? entry.substring(0, hash) : entry);
                if (component == null) {
                    continue;
                }
                ActivityInfo info;
                try {
                    info = pm.getActivityInfo(component, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                apps.add(component);
                appGrid.addView(makeAppView(info, component));
            }
        }
        addButton.setVisibility(addAppsListener != null ? VISIBLE : GONE);
    }

    private View makeAppView(ActivityInfo info, final ComponentName component) {
        Context context = getContext();
        PackageManager pm = context.getPackageManager();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(info.loadIcon(pm));
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setText(info.loadLabel(pm));
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.addView(label, new LinearLayout.LayoutParams(size * 3 / 2, LayoutParams.WRAP_CONTENT));
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the sidebar is being dragged or edited, taps start nothing.
                if (BaseContainer.launchDisabled || BaseContainer.isLocked) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(component)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (RuntimeException ignored) {
                }
            }
        });
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        cell.setLayoutParams(params);
        return cell;
    }

    /** The card's data changed: the favourites are read again. */
    public void reload() {
        reloadApps();
    }

    @Override
    public void refresh() {
        reloadApps();
    }
}

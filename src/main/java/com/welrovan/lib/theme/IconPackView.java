/*
 * A tab view that inflates a fixed layout and reacts to taps on listed items. onItemClick sends a
 * search-more item to a store search, trying the Play Store app first and then a web URL. For an
 * icon-pack item it opens a two-choice dialog, and DialogClickListener2 handles the choice using
 * the item and its package name. loadIconPacks hands a LoadIconPacksTask for this view to
 * TaskRunner2.
 */
package com.welrovan.lib.theme;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;

import unnamed.DialogClickListener2;
import unnamed.ItemActionListener;
import unnamed.LoadIconPacksTask;
import unnamed.TaskRunner2;
import unnamed.ThemeAdapter;

public class IconPackView
        extends TabView
        implements ItemActionListener {

    public final Context context;

    public ThemeRecyclerView recyclerView;
    public ThemeAdapter adapter;

    public ArrayList items;

    public BroadcastReceiver callback;

    /**
     * Passed to LoadIconPacksTask as its second argument and set to 0 in the static block.
     */
    public static final int DEFAULT_STATE;

    public String filter;

    public boolean visible;

    static {
        DEFAULT_STATE = 0;
    }

    public IconPackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        visible = true;
        filter = "";
        this.context = context;
        LayoutInflater.from(this.context).inflate(2131558708, this, true);
    }

    public IconPackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /*
     * Listeners
     */
    @Override
    public final void onItemClick(int pos, ThemeDataBeans themeDataBeans) {

        // The guard only checks that items exists and that pos is below its size. The bean itself
        // comes from the caller, not from items. An item flagged as both search-more and icon pack
        // takes the store branch, and an item with neither flag does nothing.
        if (this.items != null && pos < this.items.size()) {
            if (themeDataBeans.mIsSearchMore) {
                Intent intent = new Intent("android.intent.action.VIEW");
                // The market URI is pinned to the Play Store package. If no activity handles it,
                // the same intent is retried as a web URL with the package cleared so any browser
                // can open it. If that also fails, a toast is shown.
                intent.setData(Uri.parse("market://search?q=IconPack"));
                intent.setPackage("com.android.vending");
                try {
                    this.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setData(Uri.parse("https://play.google.com/store/search?q=IconPack"));
                    intent.setPackage(null);
                    try {
                        this.context.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(context, "No Google Play app found", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (themeDataBeans.mIsIconPack) {

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context, 2132017539);

                String themePkgName = themeDataBeans.mThemePackageName;

                ArrayList<String> values = new ArrayList<>();
                values.add(context.getString(2131952981));
                values.add(context.getString(2131952996));

                // The labels are copied into an array for setItems, and their order here fixes
                // each label's position in the dialog.
                String[] items = new String[values.size()];

                for (int i = 0; i < values.size(); i++) {
                    items[i] = values.get(i);
                }
                builder.setItems(items, new DialogClickListener2(this, items, themeDataBeans, themePkgName, 4));

                // getBackground can return null, hence the check. The corner size is set before
                // show so the built dialog uses it.
                MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) builder.getBackground();
                if (shapeDrawable != null) {
                    shapeDrawable.setCornerSize(getResources().getDimension(2131167045));
                }
                // The list view and window exist only after show() has built the dialog, so the
                // width is set afterwards. The same dimension goes on both the list's layout
                // params and the window.
                AlertDialog alert = builder.show();
                ListView alertListView = alert.getListView();

                if (alertListView != null) {
                    ViewGroup.LayoutParams layoutParams = alertListView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = (int) getResources().getDimension(2131167196);
                    }
                    alertListView.setDivider(getResources().getDrawable(2131232423));
                }

                Window window = alert.getWindow();
                if (window != null) {
                    window.setLayout((int) getResources().getDimension(2131167196), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * Runs the icon pack loading task.
     */
    public final void loadIconPacks() {
        TaskRunner2.execute(new LoadIconPacksTask(this, DEFAULT_STATE));
    }
}

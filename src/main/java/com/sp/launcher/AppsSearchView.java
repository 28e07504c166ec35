/*
 * Search panel built on a blurred layout; the constructor requires the Context to be a Launcher.
 * onFinishInflate finds the search field and result list and rescales the field's left compound
 * icon from the search bar height. It then attaches a SearchTextWatcher and layers an opaque base
 * under a blur background.
 */
package com.sp.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ListView;

import com.gardera.launcher.blur.BlurConstraintLayout;
import com.gardera.launcher.blur.BlurDrawable;

import java.util.ArrayList;

import unnamed.LauncherUtils;
import unnamed.AppsSearchAdapter;
import unnamed.SearchTextWatcher;

public class AppsSearchView extends BlurConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final LayoutInflater inflater;
    public final Launcher launcher;
    public ListView resultList;
    public AppsSearchAdapter searchAdapter;
    public final int gridSize;
    public EditText searchEdit;
    public ArrayList results;
    public ArrayList filteredApps = new ArrayList();
    public final Object lock = new Object();

    public AppsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.launcher = (Launcher) context;
        this.inflater = (LayoutInflater) launcher.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        this.gridSize = LauncherUtils.getDesktopIconLabelColor(this.getContext());
    }

    @Override
    public final void onFinishInflate() {
        this.searchEdit = (EditText) this.findViewById(R.id.apps_search_view_edit);
        this.resultList = (ListView) this.findViewById(R.id.apps_search_view_list);

        Drawable[] drawables = this.searchEdit.getCompoundDrawables();

        // Any failure in this block, such as a missing left drawable, is swallowed, and the icon
        // keeps its existing bounds.
        try {
            float editHeight =
                    this.getResources().getDimension(R.dimen.dynamic_grid_search_bar_height);
            // Bounds run from 30% to 70% of the bar height on both axes. With a 48px bar that
            // gives Rect(14, 14, 33, 33), a 19px square inset 14px from the top-left.
            int iconSize = (int) ((double) editHeight * 0.3d);
            int iconSize100Percent = (int) ((double) editHeight * 0.7d);

            Drawable searchDrawable = drawables[0];
            Rect rect = new Rect(iconSize, iconSize, iconSize100Percent, iconSize100Percent);

            searchDrawable.setBounds(rect);
        } catch (Exception e) {
        }

        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this, 0));

        // The blurred wallpaper (or, with no wallpaper picture, its tint alone) goes over an opaque
        // base, so the drawer and the home under the panel do not show through its result rows.
        Drawable blur = this.getBackground();
        // Only a BlurDrawable background is wrapped; any other background is left unchanged.
        if (blur instanceof BlurDrawable) {
            this.setBackground(new LayerDrawable(new Drawable[]{
                    new ColorDrawable(0xFFF5F5F5), blur}));
        }

        super.onFinishInflate();
    }
}

/*
 * A LinearLayout that inflates into itself a layout chosen by a styled attribute and keeps that
 * layout's root as contentView. It also stores in scale a density one step above the screen's. The
 * layout id comes from index 1 of the IconSingleListItemView styleable, with a fixed default when
 * the attribute is absent.
 */
package com.welrovan.editlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sp.launcher.R;

import java.util.HashMap;

import unnamed.WallpaperLoadTask;

public class IconSingleListItemView
        extends LinearLayout {

    public final Context context;

    public final LinearLayout contentView;
    public final int scale;
    public final HashMap map;
    public final Object lock;
    public Resources resources;

    public WallpaperLoadTask listener;


    public IconSingleListItemView(Context context,
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.map = new HashMap();
        this.lock = new Object();
        this.context = context;
        // The TypedArray is recycled right after the two reads, so nothing may be read from ta
        // past that point.
        TypedArray ta = this.context.obtainStyledAttributes(attrs, R.styleable.IconSingleListItemView, defStyleAttr, 0);
        int layoutId = ta.getResourceId(1, 2131558705);
        ta.getInt(0, 5);
        ta.recycle();
        ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, this);
        // Inflating with this as the parent appends the layout root as a child. No other child
        // exists yet during construction, so index 0 is that root. The cast fails if the root is
        // not a LinearLayout.
        this.contentView = ((LinearLayout) this.getChildAt(0));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int density;
        // Picks the next higher density bucket for the screen density
        switch (dm.densityDpi) {
            case 120:
                density = 160;
                break;
            case 160:
                density = 240;
                break;
            // 213 has no case of its own and falls through to share 240's result of 320.
            case 213:
            case 240:
                density = 320;
                break;
            case 320:
                density = 480;
                break;
            case 480:
                density = 640;
                break;
            default:
                // Densities not listed are multiplied by 1.5 and rounded. For example, 420 dpi
                // gives 420 × 1.5 + 0.5 = 630.5, which is truncated to 630.
                density = (int) (dm.densityDpi * 1.5f + 0.5f);
                break;
        }
        this.scale = density;
    }

    public IconSingleListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}

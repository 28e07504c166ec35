/*
 * Draws one tab cell that inflates its own title and indicator binding and keeps its id in a plain
 * field. Selecting it colors the title and tints the indicator; deselecting switches the title to
 * a fixed color and hides the indicator. ThemeTab sets the id and title after inflation and calls
 * setSelected.
 */
package com.welrovan.lib.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ViewDataBindingBase;

public final class ThemeTabItem extends FrameLayout {
    /**
     * Backs getId and setId; super.setId is never called, so the framework's own stored id stays
     * unset.
     */
    public int tabId;
    public String title;
    public final ViewDataBindingBase binding;


    @Override
    public final int getId() {
        return tabId;
    }

    @Override
    public final void setId(int id) {
        this.tabId = id;
    }

    /**
     * super is not called, so the view's built-in selected state is left unchanged and only the
     * binding's views are restyled.
     */
    @Override
    public final void setSelected(boolean selected) {
        ViewDataBindingBase binding = this.binding;
        if (selected) {
            int color = getResources().getColor(2131100848);
            if (binding != null) {
                View indicator = binding.indicatorView;
                int themeColor = color;
                binding.titleView.setTextColor(themeColor);
                indicator.setBackgroundResource(2131232914);

                Drawable background = indicator.getBackground();
                // The filter is cleared and then set under MULTIPLY, so the indicator takes on the
                // selected color.
                background.clearColorFilter();
                background.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
                return;
            }
        } else if (binding != null) {
            View indicator = binding.indicatorView;
            binding.titleView.setTextColor(-10066329);
            indicator.setBackgroundResource(2131232914);

            Drawable background2 = indicator.getBackground();
            background2.clearColorFilter();
            // With filter color 0, MULTIPLY makes every indicator pixel transparent, which hides
            // the indicator on unselected tabs.
            background2.setColorFilter(0, PorterDuff.Mode.MULTIPLY);
        }
    }

    public ThemeTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewDataBindingBase inflate;
        context.getClass();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        inflate = ViewDataBindingBase.inflate(layoutInflater, this, true);
        this.binding = inflate;

        ViewDataBindingBase binding = inflate;
        // title is still null while the constructor runs, so the text stays empty until ThemeTab
        // sets it.
        if (binding != null) {
            binding.titleView.setText(title);
        }

    }

    public ThemeTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        context.getClass();

    }
}

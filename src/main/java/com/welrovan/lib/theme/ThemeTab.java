/*
 * Builds a horizontal strip of tabs: addTab inflates one ThemeTabItem per call and appends it with
 * its click listener, and selectTab marks one child selected and the rest unselected.
 */
package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ThemeTabItemBinding;
import unnamed.ViewDataBindingBase;

public final class ThemeTab extends LinearLayout {
    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getClass();
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public final void addTab(int id, String title, View.OnClickListener listener) {
        // These getClass calls throw a NullPointerException straight away when title or the
        // inflated binding is null.
        title.getClass();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        ThemeTabItemBinding binding = ThemeTabItemBinding.inflate(inflater);
        binding.getClass();

        View root = binding.getRoot();
        root.getClass();


        root.setId(id);

        // The inflated layout's root must be a ThemeTabItem; its title is stored and, when the
        // item has a binding, shown.
        ThemeTabItem themeTab = (ThemeTabItem) root;
        themeTab.title = title;
        ViewDataBindingBase binding1 = themeTab.binding;
        if (binding1 != null) {
            binding1.titleView.setText(title);
        }


        root.setOnClickListener(listener);
        this.addView(root, params);
    }

    public final void selectTab(int id) {
        // Selection goes by child index, not by the id passed to addTab, so the two agree only
        // when ids follow insertion order starting at 0.
        int count = this.getChildCount();

        for (int i = 0; i < count; ++i) {
            View tab = this.getChildAt(i);
            tab.setSelected(i == id);
        }

    }
}

/*
 * A preference group that shows its children inline only while expanded. Each click flips the
 * expanded flag and calls notifyHierarchyChanged so the list rebuilds. When the group opens, it
 * walks up from its bound row to the enclosing ListView and, after 100 ms, posts a
 * SidebarSlideRunnable given the row's position.
 */
package com.sp.launcher.setting.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceGroup;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.sp.launcher.R;

import java.lang.ref.WeakReference;

import unnamed.SidebarSlideRunnable;

public class ExpandablePreferenceGroup extends PreferenceGroup {
    public boolean expanded;
    /**
     * Holds the last bound row weakly, so a recycled row view can still be collected; it may read
     * null later.
     */
    public WeakReference boundView;

    public ExpandablePreferenceGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandablePreferenceGroup);
        obtainStyledAttributes.getBoolean(R.styleable.ExpandablePreferenceGroup_autoExpand, true);
        obtainStyledAttributes.recycle();
        setLayoutResource(R.layout.preference_expandable);
    }

    @Override
    public final boolean isOnSameScreenAsChildren() {
        // Returning the expanded flag puts the children on this screen only while the group is
        // open.
        return this.expanded;
    }

    @Override
    public final void onBindView(View view) {
        this.boundView = new WeakReference(view);
        super.onBindView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.expander);
        if (imageView != null) {
            // The arrow points up when expanded and down when collapsed, refreshed on each bind.
            imageView.setImageResource(this.expanded ? R.drawable.ic_action_arrow_up : R.drawable.ic_action_arrow_down);
        }
    }

    @Override
    public final void onClick() {
        super.onClick();
        this.expanded = !this.expanded;
        // Makes the list re-query the hierarchy so children appear or vanish according to the new
        // flag.
        notifyHierarchyChanged();
        if (this.expanded && this.boundView != null) {
            // Walk up from the bound view to the enclosing list
            Object current = this.boundView.get();
            ListView listView;
            while (true) {
                if (current == null) {
                    listView = null;
                    break;
                }
                if (current instanceof ListView) {
                    listView = (ListView) current;
                    break;
                }
                current = ((View) current).getParent();
            }
            if (listView != null) {
                // getPositionForView returns -1 for a view not in the list, so the max clamps that
                // case to position 0.
                int max = Math.max(0, listView.getPositionForView((View) this.boundView.get()));
                // The runnable gets the row position, the value 2 and the list, and runs 100 ms
                // after the hierarchy change above.
                listView.postDelayed(new SidebarSlideRunnable(max, 2, listView), 100L);
            }
        }
    }
}

/*
 * Resolves data-binding layout ids to the generated binding classes for four layouts of this
 * module, and hands three other modules' mappers to the runtime through collectDependencies. The
 * static block turns each layout resource id into a local index from 1 to 4. getDataBinder
 * switches on that index and checks the root view's tag against the expected "layout/..._0"
 * string. It then gathers the tagged and id-bearing views with mapBindings and builds the matching
 * binding from them. getLayoutId and convertBrIdToString answer reverse lookups through separate
 * lookup tables.
 */
package com.solririo.iconpack;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArgumentChecks;
import unnamed.BrIdLookup;
import unnamed.IconPackConfigBindingImpl;
import unnamed.IconPackContainerItemBindingImpl;
import unnamed.IconPackItemBindingImpl;
import unnamed.IconPackPreviewBindingImpl;
import unnamed.LayoutIdLookup;
import unnamed.RuntimeChecks;
import unnamed.TextJoiner;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the local index used by getDataBinder; an absent
     * key reads as 0, which getDataBinder treats as a layout this mapper does not own.
     */
    public static final SparseIntArray layoutIdMap;

    /**
     * Returns the mappers of three other modules so the data-binding runtime can also resolve
     * their layouts; the list is sized for exactly those three.
     */
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.solririo.iconshape.DataBinderMapperImpl());
        result.add(new com.liblauncher.util.DataBinderMapperImpl());
        return result;
    }

    static {
        // The capacity of 4 matches the four entries below, and the indices 1 to 4 must stay in
        // step with the branches of getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(2131558456, 1);
        sparseIntArray.put(2131558457, 2);
        sparseIntArray.put(2131558693, 3);
        sparseIntArray.put(2131558695, 4);
    }

    /**
     * Unknown ids return null, and a known id whose root is untagged or carries a different tag
     * goes to a failure helper and then returns null. For example, an id mapped to 4 with the tag
     * "layout/icon_pack_item_layout_0" yields an IconPackItemBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The generated layouts carry a tag naming their layout file, and that tag is the only
            // thing checked before a binding class is chosen.
            if (view.getTag() != null) {
                if (localizedLayoutId != 1) {
                    if (localizedLayoutId != 2) {
                        if (localizedLayoutId != 3) {
                            if (localizedLayoutId == 4) {
                                if ("layout/icon_pack_item_layout_0".equals(view.getTag())) {
                                    // Only one slot is collected, and slot 0 is the root, so this
                                    // layout binds no child views.
                                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                                    IconPackItemBindingImpl viewDataBinding = new IconPackItemBindingImpl(component, view, 0);
                                    // A value of -1 sets every dirty bit, so the first binding
                                    // pass refreshes every bound expression.
                                    viewDataBinding.dirtyFlags = -1;
                                    ((ImageView) bindings[0]).setTag(null);
                                    // The layout tag on the root is cleared first, and then
                                    // setRootTag attaches this binding to the root view.
                                    viewDataBinding.setRootTag(view);
                                    viewDataBinding.invalidateAll();
                                    return viewDataBinding;
                                }
                                ArgumentChecks.fail(TextJoiner.withPrefix(view.getTag(), "The tag for icon_pack_item_layout is invalid. Received: "));
                                return null;
                            }
                        } else if ("layout/icon_pack_container_item_layout_0".equals(view.getTag())) {
                            // Nine slots are collected: the ConstraintLayout root at 0 and eight
                            // ImageViews at 1 to 8. viewsWithIds supplies the children that are
                            // located by id rather than by tag.
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, IconPackContainerItemBindingImpl.viewsWithIds);
                            ImageView icon1 = (ImageView) bindings[1];
                            ImageView icon2 = (ImageView) bindings[2];
                            ImageView icon3 = (ImageView) bindings[3];
                            ImageView icon4 = (ImageView) bindings[4];
                            ImageView icon5 = (ImageView) bindings[5];
                            ImageView icon6 = (ImageView) bindings[6];
                            ImageView icon7 = (ImageView) bindings[7];
                            ImageView icon8 = (ImageView) bindings[8];
                            IconPackContainerItemBindingImpl viewDataBinding2 = new IconPackContainerItemBindingImpl(component, view, 0);
                            viewDataBinding2.dirtyFlags = -1;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            viewDataBinding2.setRootTag(view);
                            viewDataBinding2.invalidateAll();
                            return viewDataBinding2;
                        } else {
                            ArgumentChecks.fail(TextJoiner.withPrefix(view.getTag(), "The tag for icon_pack_container_item_layout is invalid. Received: "));
                            return null;
                        }
                    } else if ("layout/activity_icon_pack_preview_0".equals(view.getTag())) {
                        // Three slots are collected: the ConstraintLayout root at 0, a
                        // RecyclerView at 1 and a FrameLayout at 2. The root is also passed to the
                        // constructor, which is why its tag is later cleared through rootLayout.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, IconPackPreviewBindingImpl.viewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        IconPackPreviewBindingImpl viewDataBinding3 = new IconPackPreviewBindingImpl(component, view, (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
                        viewDataBinding3.dirtyFlags = -1;
                        viewDataBinding3.rootLayout.setTag(null);
                        viewDataBinding3.setRootTag(view);
                        viewDataBinding3.invalidateAll();
                        return viewDataBinding3;
                    } else {
                        ArgumentChecks.fail(TextJoiner.withPrefix(view.getTag(), "The tag for activity_icon_pack_preview is invalid. Received: "));
                        return null;
                    }
                } else if ("layout/activity_icon_pack_config_0".equals(view.getTag())) {
                    // Ten slots are collected: the LinearLayout root at 0 and nine child views at
                    // 1 to 9. They are passed to the constructor in its own parameter order, not
                    // in slot order.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, IconPackConfigBindingImpl.viewsWithIds);
                    IconPackConfigBindingImpl viewDataBinding4 = new IconPackConfigBindingImpl(component, view, (ImageView) bindings[4], (ImageView) bindings[2], (FrameLayout) bindings[7], (RelativeLayout) bindings[1], (RecyclerView) bindings[8], (LinearLayout) bindings[9], (ImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[3]);
                    viewDataBinding4.dirtyFlags = -1;
                    ((LinearLayout) bindings[0]).setTag(null);
                    viewDataBinding4.setRootTag(view);
                    viewDataBinding4.invalidateAll();
                    return viewDataBinding4;
                } else {
                    ArgumentChecks.fail(TextJoiner.withPrefix(view.getTag(), "The tag for activity_icon_pack_config is invalid. Received: "));
                    return null;
                }
            } else {
                // Reached for any mapped layout whose root has no tag; after the helper returns,
                // the method falls through to return null.
                RuntimeChecks.fail("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Multi-root variant: no layout of this module is built here, so every path returns null, and
     * the only check reports a mapped id whose first view lacks a tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            RuntimeChecks.fail("view must have a tag");
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return (String) BrIdLookup.keys.get(id);
    }

    /**
     * Returns 0 for a null tag or a tag missing from LayoutIdLookup.keys, because 0 is never a
     * valid resource id; otherwise it returns the stored layout id.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = (Integer) LayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}

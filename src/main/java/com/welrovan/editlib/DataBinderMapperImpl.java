package com.welrovan.editlib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sp.launcher.R;

import unnamed.IconGridBindingImpl;
import unnamed.ItemIconBinding;
import unnamed.LayoutIdMap2;
import unnamed.SectionBinding;
import unnamed.TitleImageBinding;

/**
 * The data-binding mapper of the icon editor module. Its layouts are listed by unnamed.LayoutIdMap2;
 * it builds the bindings of those whose binding classes the program holds: the editor's section
 * container and the app row of the icon configuration, and of the icon grid and its items.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMICONCONFIG = 1;
    private static final int LAYOUT_LIBICONEDITFRAGMENTCONTAINER = 2;
    private static final int LAYOUT_FRAGMENTICONGRID = 3;
    private static final int LAYOUT_ITEM = 4;

    /** Layout id to local code; SparseIntArray.get gives 0 for a layout of another module. */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);
    /** The root tags of the layouts LayoutIdMap2 does not list. */
    private static final String TAG_FRAGMENTICONGRID = "layout/fragment_icon_grid_0";
    private static final String TAG_ITEM = "layout/item_0";

    static {
        layoutIds.put(2131558715, LAYOUT_ITEMICONCONFIG);
        layoutIds.put(2131558767, LAYOUT_LIBICONEDITFRAGMENTCONTAINER);
        layoutIds.put(R.layout.fragment_icon_grid, LAYOUT_FRAGMENTICONGRID);
        layoutIds.put(R.layout.item, LAYOUT_ITEM);
    }

    private static String tagOf(int layoutId, int localizedLayoutId) {
        if (localizedLayoutId == LAYOUT_FRAGMENTICONGRID) {
            return TAG_FRAGMENTICONGRID;
        }
        return localizedLayoutId == LAYOUT_ITEM ? TAG_ITEM : (String) LayoutIdMap2.layoutIds.get(layoutId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String expected = tagOf(layoutId, localizedLayoutId);
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        if (localizedLayoutId == LAYOUT_ITEMICONCONFIG) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemIconBinding.viewIdsMap);
            ItemIconBinding binding = new ItemIconBinding(component, view, (TextView) bindings[2], (ImageView) bindings[1], (CheckBox) bindings[4]);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (localizedLayoutId == LAYOUT_FRAGMENTICONGRID) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, IconGridBindingImpl.viewsWithIds);
            IconGridBindingImpl binding = new IconGridBindingImpl(component, view, (RecyclerView) bindings[1]);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (localizedLayoutId == LAYOUT_ITEM) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, TitleImageBinding.viewIdMap);
            TitleImageBinding binding = new TitleImageBinding(component, view, (ImageView) bindings[1], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SectionBinding.VIEW_IDS);
        SectionBinding binding = new SectionBinding(component, view, (RecyclerView) bindings[1]);
        binding.dirtyFlags = -1L;
        view.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (TAG_FRAGMENTICONGRID.equals(tag)) {
            return R.layout.fragment_icon_grid;
        }
        if (TAG_ITEM.equals(tag)) {
            return R.layout.item;
        }
        // The table maps layout ids to their root tags.
        for (Map.Entry<?, ?> e : ((Map<?, ?>) LayoutIdMap2.layoutIds).entrySet()) {
            if (e.getValue().equals(tag)) {
                return (Integer) e.getKey();
            }
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.liblauncher.util.DataBinderMapperImpl());
        return result;
    }
}

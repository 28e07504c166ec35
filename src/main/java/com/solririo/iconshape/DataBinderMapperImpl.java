package com.solririo.iconshape;

import android.view.View;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.IconBackRowBindingImpl;
import unnamed.IconGridItemBindingImpl;
import unnamed.SeekBarSheetBinding;
import unnamed.ShapeItemBindingImpl;

/**
 * The data-binding mapper of the com.solririo.iconshape module. Its numbered layouts are listed by unnamed.IconShapeLayoutTags, whose
 * binding classes the program does not hold yet; it binds shape_item, an icon shape option,
 * icon_dec_location_bottom_layout, the icon edit sheet, and the rows of the icon decoration and
 * background grids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.icon_dec_location_bottom_layout) {
            Object tag = view.getTag();
            if (!"layout/icon_dec_location_bottom_layout_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for icon_dec_location_bottom_layout is invalid. Received: " + tag);
            }
            SeekBarSheetBinding binding = new SeekBarSheetBinding(component, view,
                    ViewDataBinding.mapBindings(component, view, 10, null, SeekBarSheetBinding.viewsWithIds));
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.icon_dec_layout_item || layoutId == R.layout.icon_back_layout_item) {
            return bindIconRow(component, view, layoutId);
        }
        if (layoutId != R.layout.shape_item) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!"layout/shape_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for shape_item is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ShapeItemBindingImpl.viewsWithIds);
        ShapeItemBindingImpl binding = new ShapeItemBindingImpl(component, view, (AppCompatCheckBox) bindings[1]);
        binding.dirtyFlags = -1L;
        view.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /** The icon decoration row (icon_dec_layout_item) or icon background row (icon_back_layout_item). */
    static ViewDataBinding bindIconRow(DataBindingComponent component, View view, int layoutId) {
        boolean dec = layoutId == R.layout.icon_dec_layout_item;
        String name = dec ? "icon_dec_layout_item" : "icon_back_layout_item";
        Object tag = view.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        ViewDataBinding binding;
        if (dec) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, IconGridItemBindingImpl.viewsWithIds);
            binding = new IconGridItemBindingImpl(component, view, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        } else {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, IconBackRowBindingImpl.viewsWithIds);
            binding = new IconBackRowBindingImpl(component, view, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
        }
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
        // unnamed.IconShapeLayoutTags lists the numbered layouts; the icon edit sheet's and the icon
        // decoration and background rows' are bound.
        if ("layout/icon_dec_location_bottom_layout_0".equals(tag)) {
            return R.layout.icon_dec_location_bottom_layout;
        }
        if ("layout/icon_dec_layout_item_0".equals(tag)) {
            return R.layout.icon_dec_layout_item;
        }
        if ("layout/icon_back_layout_item_0".equals(tag)) {
            return R.layout.icon_back_layout_item;
        }
        return "layout/shape_item_0".equals(tag) ? R.layout.shape_item : 0;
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

package com.solririo.iconshape;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeekBarSheetBinding;
import unnamed.ShapeItemBindingImpl;

/**
 * The data-binding mapper of the com.solririo.iconshape module. Its numbered layouts are listed by unnamed.LayoutIdMap5, whose
 * binding classes the program does not hold yet; it binds shape_item, an icon shape option, and
 * icon_dec_location_bottom_layout, the icon edit sheet.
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

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // unnamed.LayoutIdMap5 lists the numbered layouts; only the icon edit sheet's is bound yet.
        if ("layout/icon_dec_location_bottom_layout_0".equals(tag)) {
            return R.layout.icon_dec_location_bottom_layout;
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

package com.welrovan.editlib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sp.launcher.R;

import unnamed.BlurBindingImpl;
import unnamed.ColorEditBindingImpl;
import unnamed.ColorPickerDialogBinding;
import unnamed.DecorationEditBindingImpl;
import unnamed.DecorationItemBindingImpl;
import unnamed.EditTextureBindingImpl;
import unnamed.IconPackBindingImpl;
import unnamed.LongShadowBindingImpl;
import unnamed.ShadowBindingImpl;
import unnamed.StrokeEditorBindingImpl;
import unnamed.IconGridBindingImpl;
import unnamed.ItemIconBinding;
import unnamed.IconEditorLayoutTags;
import unnamed.SectionBinding;
import unnamed.TitleImageBinding;

/**
 * The data-binding mapper of the icon editor module. Its layouts are listed by unnamed.IconEditorLayoutTags;
 * it builds the bindings of those whose binding classes the program holds: the editor's section
 * container and the app row of the icon configuration, of the icon grid and its items, of the
 * colour dialog, and of the editor's sheets (blur, shadow, long shadow, stroke, texture, colour,
 * logo, decoration) and the decoration sheet's rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMICONCONFIG = 1;
    private static final int LAYOUT_LIBICONEDITFRAGMENTCONTAINER = 2;
    private static final int LAYOUT_FRAGMENTICONGRID = 3;
    private static final int LAYOUT_ITEM = 4;
    private static final int LAYOUT_LIBCOLORSELECTFRAGMENTLAYOUT = 5;
    /** The icon editor's sheets: their bindings find their views by id. */
    private static final int LAYOUT_LIBLOGOBLURBOTTOMCONTAINER = 6;
    private static final int LAYOUT_LIBSHADOWBOTTOMCONTAINER = 7;
    private static final int LAYOUT_LIBLONGSHADOWBOTTOMCONTAINER = 8;
    private static final int LAYOUT_LIBSTROKEBOTTOMCONTAINER = 9;
    private static final int LAYOUT_LIBTEXTURECONFIGBOTTOMCONTAINER = 10;
    private static final int LAYOUT_LIBCOLOREDITBOTTOMCONTAINER = 11;
    private static final int LAYOUT_LIBLOGOEDITBOTTOMCONTAINER = 12;
    private static final int LAYOUT_LIBDECORATIONCONFIGBOTTOMCONTAINER = 13;
    private static final int LAYOUT_LIBDECORATIONDISPLAYITEM = 14;

    /** Layout id to local code; SparseIntArray.get gives 0 for a layout of another module. */
    public static final SparseIntArray layoutIds = new SparseIntArray(14);
    /** The root tags of the layouts IconEditorLayoutTags does not list. */
    private static final String TAG_FRAGMENTICONGRID = "layout/fragment_icon_grid_0";
    private static final String TAG_ITEM = "layout/item_0";

    static {
        layoutIds.put(2131558715, LAYOUT_ITEMICONCONFIG);
        layoutIds.put(2131558767, LAYOUT_LIBICONEDITFRAGMENTCONTAINER);
        layoutIds.put(R.layout.fragment_icon_grid, LAYOUT_FRAGMENTICONGRID);
        layoutIds.put(R.layout.item, LAYOUT_ITEM);
        layoutIds.put(R.layout.lib_color_select_fragment_layout, LAYOUT_LIBCOLORSELECTFRAGMENTLAYOUT);
        layoutIds.put(R.layout.lib_logo_blur_bottom_container, LAYOUT_LIBLOGOBLURBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_shadow_bottom_container, LAYOUT_LIBSHADOWBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_long_shadow_bottom_container, LAYOUT_LIBLONGSHADOWBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_stroke_bottom_container, LAYOUT_LIBSTROKEBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_texture_config_bottom_container, LAYOUT_LIBTEXTURECONFIGBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_color_edit_bottom_container, LAYOUT_LIBCOLOREDITBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_logo_edit_bottom_container, LAYOUT_LIBLOGOEDITBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_decoration_config_bottom_container, LAYOUT_LIBDECORATIONCONFIGBOTTOMCONTAINER);
        layoutIds.put(R.layout.lib_decoration_display_item, LAYOUT_LIBDECORATIONDISPLAYITEM);
    }

    private static String tagOf(int layoutId, int localizedLayoutId) {
        if (localizedLayoutId == LAYOUT_FRAGMENTICONGRID) {
            return TAG_FRAGMENTICONGRID;
        }
        return localizedLayoutId == LAYOUT_ITEM ? TAG_ITEM : (String) IconEditorLayoutTags.layoutIds.get(layoutId);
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
        ViewDataBinding sheet = sheetBinding(component, view, localizedLayoutId);
        if (sheet != null) {
            view.setTag(null);
            sheet.setRootTag(view);
            sheet.invalidateAll();
            return sheet;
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
        if (localizedLayoutId == LAYOUT_LIBCOLORSELECTFRAGMENTLAYOUT) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ColorPickerDialogBinding.viewIdsMap);
            ColorPickerDialogBinding binding = new ColorPickerDialogBinding(component, view, (RadioGroup) bindings[1], (View) bindings[2], (View) bindings[3]);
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

    /** The binding of an icon editor sheet, or null for another layout. */
    private static ViewDataBinding sheetBinding(DataBindingComponent component, View view, int localizedLayoutId) {
        switch (localizedLayoutId) {
            case LAYOUT_LIBLOGOBLURBOTTOMCONTAINER:
                return new BlurBindingImpl(component, view);
            case LAYOUT_LIBSHADOWBOTTOMCONTAINER:
                return new ShadowBindingImpl(component, view);
            case LAYOUT_LIBLONGSHADOWBOTTOMCONTAINER:
                return new LongShadowBindingImpl(component, view);
            case LAYOUT_LIBSTROKEBOTTOMCONTAINER:
                return new StrokeEditorBindingImpl(component, view);
            case LAYOUT_LIBTEXTURECONFIGBOTTOMCONTAINER:
                return new EditTextureBindingImpl(component, view);
            case LAYOUT_LIBCOLOREDITBOTTOMCONTAINER:
                return new ColorEditBindingImpl(component, view);
            case LAYOUT_LIBLOGOEDITBOTTOMCONTAINER:
                return new IconPackBindingImpl(component, view);
            case LAYOUT_LIBDECORATIONCONFIGBOTTOMCONTAINER:
                return new DecorationEditBindingImpl(component, view);
            case LAYOUT_LIBDECORATIONDISPLAYITEM:
                return new DecorationItemBindingImpl(component, view);
            default:
                return null;
        }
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
        for (Map.Entry<?, ?> e : ((Map<?, ?>) IconEditorLayoutTags.layoutIds).entrySet()) {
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

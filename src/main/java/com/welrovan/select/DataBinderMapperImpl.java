/*
 * Resolves data-binding layout names and BR ids for this module, and lists two other mappers as
 * dependencies. viewTagIds is created empty, and both getDataBinder overloads return null on every
 * path. BindingErrors.fail is reached only for an untagged view whose id maps to a positive value.
 */
package com.welrovan.select;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingErrors;
import unnamed.SelectBrIdStrings;
import unnamed.SelectLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray viewTagIds;

    @Override
    public final List collectDependencies() {
        // The capacity of 2 matches the two mappers added.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.liblauncher.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) SelectBrIdStrings.keys.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // SparseIntArray.get returns 0 for an absent key, so an unknown id returns null here
        // before any view is inspected.
        if (views == null || views.length == 0 || viewTagIds.get(i) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            BindingErrors.fail("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String layoutName) {
        // Zero means no layout. It is returned for a null name and for a name absent from
        // SelectLayoutIds.keys.
        if (layoutName == null) {
            return 0;
        }
        Integer num = (Integer) SelectLayoutIds.keys.get(layoutName);
        if (num == null) {
            return 0;
        }
        return num;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        if (viewTagIds.get(i) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            BindingErrors.fail("view must have a tag");
        }
        return null;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        // The array starts with capacity 0 and no entries.
        viewTagIds = sparseIntArray;
    }
}

package com.welrovan.editlib;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IconGridBinding;
import unnamed.TitleImageBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anItemOfTheIconGridIsInflatedWithItsImageAndTitleBound() {
        TitleImageBinding item = DataBindingUtil.inflate(inflater(), R.layout.item, null, false);

        assertSame(item.getRoot().findViewById(R.id.image_title), item.icon);
        assertSame(item.getRoot().findViewById(R.id.text_title), item.title);
    }

    @Test
    public void aGridInflatedByHandIsBoundByItsLayoutId() {
        View view = inflater().inflate(R.layout.fragment_icon_grid, null, false);
        IconGridBinding binding = (IconGridBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_icon_grid);

        assertSame(view.findViewById(R.id.icon_grid), binding.recyclerView);
        // Once bound, the root leads back to the same binding.
        assertSame(binding, DataBindingUtil.bind(view));
    }
}

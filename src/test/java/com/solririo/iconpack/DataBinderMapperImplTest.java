package com.solririo.iconpack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IconPackPreviewBinding;
import unnamed.IconPackPreviewBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /** The views of activity_icon_pack_preview as the binding reads them: tagged root, grid, apply frame. */
    private static ConstraintLayout previewViews(Context context) {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setTag("layout/activity_icon_pack_preview_0");
        RecyclerView grid = new RecyclerView(context);
        grid.setId(R.id.icon_pack_config_preview_activity_recycler_view);
        FrameLayout apply = new FrameLayout(context);
        apply.setId(R.id.icon_pack_config_preview_activity_apply_btn);
        root.addView(grid);
        root.addView(apply);
        return root;
    }

    @Test
    public void theIconPackPreviewIsBoundWithItsRootAndApplyFrame() {
        ConstraintLayout root = previewViews(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_icon_pack_preview);

        assertTrue(binding instanceof IconPackPreviewBindingImpl);
        IconPackPreviewBinding preview = (IconPackPreviewBinding) binding;
        assertSame(root, preview.rootLayout);
        assertSame(root.findViewById(R.id.icon_pack_config_preview_activity_apply_btn), preview.applyFrame);
        // The layout's tag is spent on choosing the binding; the root then leads back to it.
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
        // The first pass is posted to the main thread and runs there.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void aRootTaggedForAnotherLayoutIsRefused() {
        View view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag("layout/icon_pack_container_item_layout_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.icon_pack_item_layout));
    }

    @Test
    public void aLayoutOfAnotherModuleIsLeftToItsMapper() {
        View view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag("layout/theme_tab_item_0");
        assertNull(new DataBinderMapperImpl().getDataBinder(null, view, R.layout.theme_tab_item));
    }
}

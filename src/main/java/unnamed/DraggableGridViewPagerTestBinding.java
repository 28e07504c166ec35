package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.draggablegridviewpager.PageIndicator;
import com.sp.launcher.R;

/**
 * The binding DraggableGridViewPagerTestActivity inflates for draggable_grid_view_pager_test.
 */
public abstract class DraggableGridViewPagerTestBinding extends DraggableGridTestBinding {
    public DraggableGridViewPagerTestBinding(DataBindingComponent component, View root, Button primaryButton, Button secondaryButton,
            DraggableGridViewPager gridViewPager, FrameLayout pagerFrame, ProgressBar progressLayout, PageIndicator pageIndicator) {
        super(component, root, primaryButton, secondaryButton, gridViewPager, pagerFrame, progressLayout, pageIndicator);
    }

    public static DraggableGridViewPagerTestBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.draggable_grid_view_pager_test, null, false, DataBindingUtil.getDefaultComponent());
    }
}

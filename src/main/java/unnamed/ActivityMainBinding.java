package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sp.launcher.R;

/**
 * The binding of activity_main, the icon editor's screen: the preview, the app list (listPanel),
 * the editor pages (editPanel) and the save button. No variables.
 */
public final class ActivityMainBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final ImageView previewImage;
    public final View listPanel;
    public final RecyclerView appList;
    public final View editPanel;
    public final ViewPager viewPager;
    public final Button actionButton;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        previewImage = root.findViewById(R.id.preview_image);
        listPanel = root.findViewById(R.id.list_panel);
        appList = root.findViewById(R.id.app_list);
        editPanel = root.findViewById(R.id.edit_panel);
        viewPager = root.findViewById(R.id.view_pager);
        actionButton = root.findViewById(R.id.action_button);
    }

    /** Inflates activity_main and binds its views. */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        root.setTag(null);
        ActivityMainBinding binding = new ActivityMainBinding(DataBindingUtil.getDefaultComponent(), root);
        binding.setRootTag(root);
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

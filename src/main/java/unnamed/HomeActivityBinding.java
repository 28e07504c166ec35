package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

/**
 * The binding of lib_home_activity_layout, the icon editor's home: the config list in its content
 * layout and the "new" button. No variables.
 */
public final class HomeActivityBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final View contentLayout;
    public final RecyclerView recyclerView;
    public final Button newConfigButton;

    public HomeActivityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        contentLayout = root.findViewById(R.id.content_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        newConfigButton = root.findViewById(R.id.new_config_button);
    }

    /** Inflates lib_home_activity_layout and binds its views. */
    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lib_home_activity_layout, null, false);
        root.setTag(null);
        HomeActivityBinding binding = new HomeActivityBinding(DataBindingUtil.getDefaultComponent(), root);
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

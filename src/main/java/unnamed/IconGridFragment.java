/*
 * Shows a list of items in a four-column vertical grid inside a data-binding layout. The fragment
 * owns items and a DataItemAdapter created with the fragment itself; setItems replaces the list
 * contents and notifies the adapter, and onCreateView attaches that adapter to the bound
 * RecyclerView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.iconlib.edit.studio.bean.IconConfig;

import java.util.ArrayList;

public class IconGridFragment extends Fragment {
    public final ArrayList items = new ArrayList();
    
    public final DataItemAdapter adapter;
    
    public SectionBindingBase binding;
    
    public IconConfig iconConfig;
    
    public LabelClickListener listener;
    
    public IconGridFragment() {
        adapter = new DataItemAdapter(this);
    }
    
    public final void setItems(final ArrayList collection) {
        // Clears and refills in place, keeping the same list object, then asks the adapter to
        // redraw every row.
        items.clear();
        items.addAll(collection);
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558767, viewGroup, false);
        final SectionBindingBase binding = (SectionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), inflate, 2131558767);
        this.binding = binding;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 4, GridLayoutManager.VERTICAL, false));
        final SectionBindingBase binding2 = this.binding;
        if (binding2 != null) {
            binding2.recyclerView.setAdapter(this.adapter);
            return inflate;
        }
        // A null binding ends in throwUninitialized naming "binding"; the throw marks this path as
        // never returning.
        MiscHelpers.throwUninitialized("binding");
        throw null;
    }
}

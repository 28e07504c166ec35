/*
 * Shows the host activity's icon packs in a four-column grid. onCreateView inflates the layout,
 * creates the adapter with this fragment, attaches both to the RecyclerView and submits
 * MainActivity.iconPacks sorted with SortComparator(11). The host must be a MainActivity, or the
 * cast throws. The constructor prepares a coroutine scope, an empty selection map and two mapping
 * functions, and onDestroy cancels every task held in disposables.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.MainActivity;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AppIconGridFragment extends BaseFragment {
    public IconGridBinding binding;
    public AppIconGridAdapter adapter;
    public final CoroutineScopeWrapper scope;
    public final HashMap selectedIcons;
    public Function1 spanSupplier;
    public Function1 widthSupplier;
    public final ArrayList disposables;

    public AppIconGridFragment() {
        CoroutineDispatcher defaultValue = AppConstants.DEFAULT_VALUE;
        // The scope joins the main dispatcher with a new Job that has no parent, so work launched
        // in it is not tied to any outer job.
        scope = new CoroutineScopeWrapper(MainDispatcher.dispatcher.plus(JobKt.Job(null)));
        selectedIcons = new HashMap();
        spanSupplier = new MappingFunction(4);
        widthSupplier = new MappingFunction(5);
        disposables = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int version = IconGridBinding.version;
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        IconGridBinding binding = (IconGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_icon_grid, container, false, DataBindingUtil.getDefaultComponent());
        binding.getClass();
        this.binding = binding;
        this.adapter = new AppIconGridAdapter(this);

        IconGridBinding binding2 = this.binding;
        // binding and adapter are read again from their fields and checked each time they are
        // used; throwUninitialized reports the field name if one is still null.
        if (binding2 == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        binding2.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        IconGridBinding binding3 = this.binding;
        if (binding3 == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }

        RecyclerView recyclerView = binding3.recyclerView;

        AppIconGridAdapter adapter = this.adapter;
        if (adapter == null) {
            MiscHelpers.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);

        ListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            MiscHelpers.throwUninitialized("adapter");
            throw null;
        }

        // requireActivity throws IllegalStateException when the fragment is not attached.
        MainActivity mainActivity = (MainActivity) requireActivity();

        Iterable iconPacks = (Iterable) mainActivity.iconPacks.getValue();
        List list = CollectionUtils.sortedWith(iconPacks, new SortComparator(11));
        // submitList lets ListAdapter diff the new list against the one it already holds and
        // update only the cells that changed.
        listAdapter.submitList(list);


        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        return viewDataBinding.getRoot();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each CancellableTask is cancelled with a null cause, and the list itself is left in
        // place.
        Iterator it = disposables.iterator();
        while (it.hasNext()) {
            ((CancellableTask) it.next()).cancel(null);
        }
    }


}

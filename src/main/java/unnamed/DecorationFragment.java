package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iconlib.edit.studio.bean.Decoration;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Edits the decorations of an icon (lib_decoration_config_bottom_container): the row of the
 * icon's decorations (DecorationAdapter; its last slot adds one, a selected one can be removed or
 * dragged to reorder) and, for the selected decoration, whether it is drawn, its colour and its
 * image, chosen from the bundled decorations and the files of icon_studio/decoration.
 * decorations must be assigned before onCreateView.
 */
public final class DecorationFragment extends BaseFragment {
    /** The bundled decoration images, each a TextureItem of type 0. */
    static final String[] BUILT_IN = {"decoration01", "decoration02", "decoration03", "decoration04",
            "decoration05", "decoration06", "decoration07", "decoration08"};

    public DecorationEditBinding binding;
    /** The icon's decorations (Decoration), in drawing order. */
    public ArrayList decorations;
    public final ArrayList decorationItems;
    public DecorationImageAdapter decorationAdapter;
    public DecorationAdapter decorationListAdapter;
    public IconPackManager iconPackManager;
    public TextureViewModel viewModel;

    public DecorationFragment() {
        decorationItems = new ArrayList(BUILT_IN.length);
        for (String name : BUILT_IN) {
            decorationItems.add(new TextureItem(name, 0));
        }
    }

    /** Assigned in onCreateView; reading it earlier fails instead of returning null. */
    public final DecorationEditBinding getBinding() {
        if (binding == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public final DecorationAdapter getDecorationListAdapter() {
        if (decorationListAdapter == null) {
            MiscHelpers.throwUninitialized("decorationListAdapter");
            throw null;
        }
        return decorationListAdapter;
    }

    /**
     * The selected decoration. With the add slot (or nothing) selected, a new decoration is added
     * at the end and selected.
     */
    public final Decoration getDecoration() {
        DecorationAdapter adapter = getDecorationListAdapter();
        int position = adapter.selectedPosition;
        if (position < 0 || position >= adapter.decorations.size()) {
            addDecoration();
            position = adapter.selectedPosition;
        }
        return adapter.decorations.get(position);
    }

    /** Adds a decoration showing the first bundled image at the end and selects it. */
    final void addDecoration() {
        DecorationAdapter adapter = getDecorationListAdapter();
        Decoration decoration = new Decoration(BUILT_IN[0]);
        adapter.decorations.add(decoration);
        decorations.add(decoration);
        adapter.selectedPosition = adapter.decorations.size() - 1;
        adapter.notifyDataSetChanged();
        AppUtils.notifyIconChanged(requireContext());
    }

    /** Removes the decoration at position; the one before it (if any) becomes selected. */
    final void removeDecoration(int position) {
        DecorationAdapter adapter = getDecorationListAdapter();
        if (position < 0 || position >= adapter.decorations.size()) {
            return;
        }
        decorations.remove(adapter.decorations.remove(position));
        adapter.selectedPosition = Math.max(0, position - 1);
        adapter.notifyDataSetChanged();
        showSelected();
        AppUtils.notifyIconChanged(requireContext());
    }

    /** The sheet follows the selected decoration: its switch and colour. */
    final void showSelected() {
        DecorationAdapter adapter = getDecorationListAdapter();
        int position = adapter.selectedPosition;
        boolean any = position >= 0 && position < adapter.decorations.size();
        getBinding().enableSwitch.setEnabled(any);
        getBinding().colorPreview.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            Decoration decoration = adapter.decorations.get(position);
            getBinding().enableSwitch.setOnCheckedChangeListener(null);
            getBinding().enableSwitch.setChecked(decoration.getEnabled());
            getBinding().enableSwitch.setOnCheckedChangeListener((button, checked) -> {
                getDecoration().setEnabled(checked);
                getDecorationListAdapter().notifyDataSetChanged();
                AppUtils.notifyIconChanged(requireContext());
            });
            // The first colour of the fill; a malformed code makes parseColor throw.
            java.util.List hexCode = decoration.getFill().getHexCode();
            if (hexCode != null && !hexCode.isEmpty()) {
                getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) hexCode.get(0)));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DecorationEditBinding) DataBindingUtil.inflate(inflater, R.layout.lib_decoration_config_bottom_container,
                container, false, DataBindingUtil.getDefaultComponent());
        iconPackManager = IconPackManager.getInstance(requireContext());
        if (decorations == null) {
            decorations = new ArrayList();
        }
        // The adapter shows a copy, so the reorder callback can keep the icon's list in the same order.
        decorationListAdapter = new DecorationAdapter(this, requireContext(), new ArrayList<>(decorations),
                position -> {
                    if (position == getDecorationListAdapter().decorations.size()) {
                        addDecoration();
                    }
                    showSelected();
                },
                this::removeDecoration);
        getBinding().decorationRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().decorationRecycler.setAdapter(decorationListAdapter);
        new ItemTouchHelper(new ReorderCallback(decorationListAdapter, decorations, this)).attachToRecyclerView(getBinding().decorationRecycler);

        decorationAdapter = new DecorationImageAdapter(this, new OptionCallback(this, 1));
        getBinding().imageRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().imageRecycler.setAdapter(decorationAdapter);
        decorationAdapter.submitList(new ArrayList(decorationItems));
        showSelected();

        TextureViewModelFactory factory = new TextureViewModelFactory(Objects.requireNonNull(requireActivity().getApplication()), "decoration");
        viewModel = new ViewModelProvider(this, factory).get(TextureViewModel.class);
        // The user's own decoration files follow the bundled ones (OptionCallback kind 0).
        viewModel.textureList.observe(getViewLifecycleOwner(), list -> new OptionCallback(this, 0).invoke(list));
        return getBinding().getRoot();
    }
}

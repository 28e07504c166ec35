/*
 * Editing screen for one Texture that binds switches, three sliders, a colour preview and a
 * horizontal list of built-in textures to the texture's current values. The texture field must be
 * set before onCreateView runs, because every control starts from it. The binding and view model
 * are created in onCreateView and read back through getters that refuse null. Changes leave
 * through ToggleListener, OwnerHandle and ColorSelectClickListener, each built with this fragment
 * and a selector, and the view model's texture list reaches the fragment through
 * ShapeListObserver.
 */
package unnamed;

import com.sp.launcher.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iconlib.edit.studio.bean.Texture;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class TextureEditFragment extends BaseFragment {

    public EditTextureBinding binding;

    public Texture texture;

    public TextureViewModel viewModel;

    /**
     * Twenty TextureItem entries, texture01 to texture20, built once in the constructor.
     */
    public final ArrayList textureItems;

    public final IconTextureAdapter adapter;

    public TextureEditFragment() {
        super();
        ArrayList shapeFileNames = CollectionsKt.arrayListOf(new String[]{"texture01", "texture02", "texture03",
                "texture04", "texture05", "texture06", "texture07",
                "texture08", "texture09", "texture10", "texture11",
                "texture12", "texture13", "texture14", "texture15",
                "texture16", "texture17", "texture18", "texture19",
                "texture20"});
        ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(shapeFileNames, 10));

        for (String fileName : (ArrayList<String>) shapeFileNames) {
            // Each item pairs a file name with 0.
            TextureItem shape = new TextureItem(fileName, 0);
            items.add(shape);
        }

        this.textureItems = items;
        // The adapter's ShapeListObserver uses selector 1, while the one observing the view model
        // uses selector 0.
        IconTextureAdapter textureAdapter = new IconTextureAdapter(
                this,
                new ShapeListObserver(this, 1));
        this.adapter = textureAdapter;
    }

    /**
     * Fails before onCreateView has set the binding; the throw null means it can never return
     * null.
     */
    public final EditTextureBinding getBinding() {
        EditTextureBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Nothing in this class assigns texture, so callers must set it before the view is created.
     */
    public final Texture getTexture() {
        Texture current = this.texture;
        if (current != null) {
            return current;
        } else {
            MiscHelpers.throwUninitialized("texture");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false, so the container only supplies layout parameters and the root
        // is returned at the end.
        EditTextureBinding binding = (EditTextureBinding) DataBindingUtil.inflate(inflater, 2131558801, container, false,
                DataBindingUtil.getDefaultComponent());

        this.binding = binding;
        // The factory receives the application and the key "texture".
        TextureViewModelFactory factory = new TextureViewModelFactory(Objects.requireNonNull(this.requireActivity().getApplication()), "texture");
        // Scoped to this fragment through ViewModelProvider(this, ...), so the model lives with
        // the fragment rather than the activity.
        this.viewModel = (new ViewModelProvider(this, factory)).get(TextureViewModel.class);
        this.getBinding().enableSwitch.setChecked(this.getTexture().getEnabled());
        this.getBinding().enableSwitch.setOnCheckedChangeListener(new ToggleListener(this, 0));
        OwnerHandle sliderListener = new OwnerHandle(this, 18);
        this.getBinding().rotationSlider.binding.seekBar.setProgress((int) this.getTexture().getRotation());
        // Scale is offset by 0.5 and shown in percent: scale 0.5 gives progress 100, scale 0 gives
        // 50.
        this.getBinding().scaleSlider.binding.seekBar.setProgress((int) ((this.getTexture().getScale() + 0.5F) * 100.0F));
        this.getBinding().opacitySlider.binding.seekBar.setProgress((int) this.getTexture().getFill().getOpacity());
        // The random-rotation toggle sits inside the rotation slider's layout and is wired only if
        // that layout contains it.
        CompoundButton rotateRandomButton = (CompoundButton) this.getBinding().rotationSlider.findViewById(R.id.rotate_random);
        if (rotateRandomButton != null) {
            rotateRandomButton.setChecked(this.getTexture().getRandomRotation());
            rotateRandomButton.setOnCheckedChangeListener(new ToggleListener(this, 2));
        }

        // target is a bit mask: bit 1 drives the first switch and bit 256 the second, so target
        // 257 checks both.
        this.getBinding().firstTargetSwitch.setChecked((this.getTexture().getTarget() & 1) > 0);
        this.getBinding().firstTargetSwitch.setOnCheckedChangeListener(new ToggleListener(this, 3));
        this.getBinding().secondTargetSwitch.setChecked((this.getTexture().getTarget() & 256) > 0);
        this.getBinding().secondTargetSwitch.setOnCheckedChangeListener(new ToggleListener(this, 4));
        // One OwnerHandle with selector 18 listens to all three sliders.
        this.getBinding().rotationSlider.listener = sliderListener;
        this.getBinding().scaleSlider.listener = sliderListener;
        this.getBinding().opacitySlider.listener = sliderListener;
        this.getBinding().textureRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.getBinding().textureRecycler.setAdapter(this.adapter);
        // Shows the fill's first hex code; Color.parseColor throws IllegalArgumentException on a
        // malformed string.
        this.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) this.getTexture().getFill().getHexCode().get(0)));
        // Preview and button share ColorSelectClickListener and differ only by selectors 1 and 0.
        this.getBinding().colorPreview.setOnClickListener(new ColorSelectClickListener(this, 1));
        this.getBinding().colorButton.setOnClickListener(new ColorSelectClickListener(this, 0));
        this.getBinding().fillColorSwitch.setChecked(this.getTexture().getFillColor());
        this.getBinding().fillColorSwitch.setOnCheckedChangeListener(new ToggleListener(this, 1));
        TextureViewModel model = this.viewModel;
        if (model == null) {
            MiscHelpers.throwUninitialized("viewModel");
            throw null;
        } else {
            // Observing with the view lifecycle owner stops delivery once this fragment's view is
            // destroyed.
            model.textureList.observe(this.getViewLifecycleOwner(), new FunctionObserver(4, new ShapeListObserver(this, 0)));
            return this.getBinding().getRoot();
        }
    }
}

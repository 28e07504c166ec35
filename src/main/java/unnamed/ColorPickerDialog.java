/*
 * Edits one color entry of a ColorInfo, picked by position, in its hex-code and color-source
 * lists. colorInfo, position and onColorChangeListener must be set before the dialog is shown.
 * onCreateView reads them to check a source radio, find the picker's panels and hex field, and
 * load the stored hex code. Each picked color goes through onColorSelected, which writes it back
 * to the hex list, updates the new-color panel and the hex field, and calls the listener. Tapping
 * the new-color panel or the confirm button closes the dialog and calls the listener once more.
 */
package unnamed;

import android.text.InputType;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPanelView;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerView;
import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.iconlib.edit.studio.bean.ColorInfo;

import java.util.Locale;

public final class ColorPickerDialog extends DialogFragment implements ColorSelectListener, View.OnClickListener {
    /**
     * Set in onCreateView; getBinding throws through MiscHelpers while it is still unset rather
     * than returning null.
     */
    public ColorPickerDialogBinding binding;
    public ColorInfo colorInfo;
    public ActionSupplier onColorChangeListener;
    public int position;

    public ColorPickerPanelView oldColorPanel;
    public ColorPickerPanelView newColorPanel;
    public EditText hexValueEdit;
    /**
     * Replaced in onCreateView by the hex field's own default text color.
     */
    public int defaultTextColor = -1; // White as default

    @Override
    public final void onColorSelected(int newColor) {
        // Stores the color as '#' and eight lowercase hex digits, alpha first, so 0xFF336699
        // becomes "#ff336699", the form Color.parseColor reads back in onCreateView.
        getColorInfo().getHexCode().set(position, String.format("#%08x", newColor));
        if (newColorPanel == null) {
            MiscHelpers.throwUninitialized("mNewColor");
            throw null;
        }
        newColorPanel.setColor(newColor);
        // Shows the same string upper-cased, "#FF336699", which is nine characters and so fits the
        // LengthFilter set in onCreateView.
        getHexValueEdit().setText(String.format("#%08x", newColor).toUpperCase(Locale.getDefault()));
        // Restores the text color captured in onCreateView.
        getHexValueEdit().setTextColor(defaultTextColor);
        if (onColorChangeListener == null) {
            MiscHelpers.throwUninitialized("onColorChangeListener");
            throw null;
        }
        onColorChangeListener.invoke();
    }

    public final ColorPickerDialogBinding getBinding() {
        ColorPickerDialogBinding current = binding;
        if (current == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }

        return current;
    }

    public final ColorInfo getColorInfo() {
        ColorInfo info = colorInfo;
        if (info == null) {
            MiscHelpers.throwUninitialized("colorInfo");
            throw null;
        }

        return info;
    }

    public final EditText getHexValueEdit() {
        EditText edit = hexValueEdit;
        if (edit == null) {
            MiscHelpers.throwUninitialized("mHexVal");
            throw null;
        }

        return edit;
    }

    @Override
    public final void onClick(View view) {
        // The new-color panel and the confirm button both end here, so either one closes the
        // dialog and notifies the listener.
        this.dismiss();
        if (onColorChangeListener == null) {
            MiscHelpers.throwUninitialized("onColorChangeListener");
            throw null;
        }
        onColorChangeListener.invoke();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system (a rotation), the dialog has no colorInfo or listener of its
        // opener to edit, so it closes.
        if (colorInfo == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getClass();
        
        Window w = dialog.getWindow();
        if (w != null) {
            // The 24 is scaled by the system display density, so at density 2.75 the corners are
            // 66 px.
            int radius = 24;
            Resources resources = Resources.getSystem();
            // Nothing behind the dialog is dimmed.
            w.setDimAmount(0.0f);
            MaterialShapeDrawable bg = new MaterialShapeDrawable();
            bg.setCornerSize(new AbsoluteCornerSize((int) (radius * resources.getDisplayMetrics().density)));
            bg.setFillColor(ColorStateList.valueOf(-13619152));
            w.setBackgroundDrawable(bg);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        ColorPickerDialogBinding tempBinding = (ColorPickerDialogBinding) DataBindingUtil.inflate(inflater, 2131558754, container, false);

        tempBinding.getClass();
        binding = tempBinding;

        // Any source other than FIXED or "normal" hides the picker while keeping its layout space,
        // and checks the other source option. Both lists must hold an entry at position.
        Object source = this.getColorInfo().getColorSource().get(position);
        if (!MiscHelpers.equalsNullSafe(source, ColorInfo.FIXED) &&
            !MiscHelpers.equalsNullSafe(this.getColorInfo().getColorSource().get(position), "normal")) {
            this.getBinding().pickerContainer.setVisibility(View.INVISIBLE);
            this.getBinding().sourceGroup.check(2131363630);
        } else {
            this.getBinding().pickerContainer.setVisibility(View.VISIBLE);
            this.getBinding().sourceGroup.check(R.id.fixed);
        }

        // The listener is attached only after the initial check(), so that first selection is not
        // reported to it.
        this.getBinding().sourceGroup.setOnCheckedChangeListener(new ColorSourceCheckListener(this));
        View found = this.getBinding().pickerContainer.findViewById(2131362194);
        ColorPickerView pickerContainer = (ColorPickerView) found;
        found = this.getBinding().pickerContainer.findViewById(2131363038);
        found.getClass();
        oldColorPanel = (ColorPickerPanelView) found;
        found = this.getBinding().pickerContainer.findViewById(2131363010);
        found.getClass();
        newColorPanel = (ColorPickerPanelView) found;
        found = this.getBinding().pickerContainer.findViewById(2131362612);
        found.getClass();
        hexValueEdit = (EditText) found;
        this.getHexValueEdit().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Taken here so that onColorSelected can restore this color later.
        defaultTextColor = getHexValueEdit().getTextColors().getDefaultColor();
        this.getHexValueEdit().setVisibility(View.VISIBLE);
        this.getHexValueEdit().setOnEditorActionListener(new ColorHexEditorListener(this, pickerContainer));
        pickerContainer.setup();
        // Nine characters is '#' plus eight hex digits.
        InputFilter[] lengthFilter = new InputFilter[] { new InputFilter.LengthFilter(9) };
        this.getHexValueEdit().setFilters(lengthFilter);
        if (this.newColorPanel == null) {
            MiscHelpers.throwUninitialized("mNewColor");
            throw null;
        }
        this.newColorPanel.setOnClickListener(this);
        // Listener for dismissal
        this.getBinding().confirmButton.setOnClickListener(this);
        // From here on, every color the picker reports goes through onColorSelected.
        pickerContainer.onColorChangedListener = this;
        Object hexCode = this.getColorInfo().getHexCode().get(position);
        hexCode.getClass();
        int color = Color.parseColor((String)hexCode);
        if (oldColorPanel == null) {
            MiscHelpers.throwUninitialized("mOldColor");
            throw null;
        }
        // The old panel keeps the starting color, while the new panel changes with each selection.
        oldColorPanel.setColor(color);
        pickerContainer.setColor(color, true);
        return this.getBinding().getRoot();
    }
}

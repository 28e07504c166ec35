/*
 * Bottom sheet with three seek bars from an inflated data binding, each wired to a
 * SeekBarChangeListener tagged with its index from 0 to 2. The mode field is read in onCreateView,
 * so it must be set before the view is created.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sp.launcher.R;

public final class SeekBarSheet extends BottomSheetDialogFragment {

    public DecorationListener controller;
    public int mode;
    public SeekBarSheetBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog superDialog = super.onCreateDialog(savedInstanceState);
        // A dim amount of 0.1 keeps the content behind the sheet mostly visible.
        superDialog.getWindow().setDimAmount(0.1f);
        return superDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SeekBarSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.icon_dec_location_bottom_layout, container, false, DataBindingUtil.getDefaultComponent());
        // Mode 3 hides the title, text and bar of the first two rows, leaving only the third
        // visible.
        if (mode == 3) {
            binding.firstTitle.setVisibility(View.GONE);
            binding.firstText.setVisibility(View.GONE);
            binding.firstSeekBar.setVisibility(View.GONE);
            binding.secondTitle.setVisibility(View.GONE);
            binding.secondText.setVisibility(View.GONE);
            binding.secondSeekBar.setVisibility(View.GONE);
        }
        // Listeners are attached to all three bars even when two of them are hidden. Each listener
        // holds this fragment and its bar index.
        binding.firstSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this,0));
        binding.secondSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this,1));
        binding.thirdSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this,2));
        return binding.getRoot();
    }
}

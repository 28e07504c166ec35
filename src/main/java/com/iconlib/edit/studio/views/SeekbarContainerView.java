package com.iconlib.edit.studio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.SeekBarDataBindingBase;
import unnamed.SliderValueListener;

/**
 * One setting of the icon editor: a titled seek bar with its value and a reset button. The key
 * names the setting (ActionClickListener's reset puts the bar back to the key's default). The key,
 * title and range come from the layout's android:tag ("key", or "key|title|max") or from setup().
 */
public class SeekbarContainerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    public String key = "";
    public final SeekBarDataBindingBase binding;
    /** Told each change of the bar's value, under the setting's key. */
    public SliderValueListener listener;
    /** The value the reset button restores; -1 leaves it to the setting's key. */
    public int defaultProgress = -1;

    public SeekbarContainerView(Context context) {
        this(context, null);
    }

    public SeekbarContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekbarContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = dp(8);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        SeekBar seekBar = new SeekBar(context);
        TextView value = new TextView(context);
        value.setMinWidth(dp(36));
        value.setGravity(Gravity.END);
        ImageView reset = new ImageView(context);
        reset.setImageResource(android.R.drawable.ic_menu_revert);
        reset.setContentDescription("reset");
        row.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(reset, new LayoutParams(dp(32), dp(32)));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(pad, pad, pad, pad);
        binding = new SeekBarDataBindingBase(null, this, title, seekBar, value, reset);
        seekBar.setOnSeekBarChangeListener(this);
        Object tag = getTag();
        if (tag instanceof String && !((String) tag).startsWith("binding_")) {
            String[] parts = ((String) tag).split("\\|");
            key = parts[0];
            if (parts.length > 1) {
                title.setText(parts[1]);
            }
            if (parts.length > 2) {
                seekBar.setMax(Integer.parseInt(parts[2]));
            }
        }
        value.setText(String.valueOf(seekBar.getProgress()));
    }

    /** Names the setting and sets its title, range and value. */
    public void setup(String key, CharSequence title, int max, int progress) {
        this.key = key;
        binding.title.setText(title);
        binding.seekBar.setMax(max);
        binding.seekBar.setProgress(progress);
        binding.value.setText(String.valueOf(binding.seekBar.getProgress()));
    }

    public int getProgress() {
        return binding.seekBar.getProgress();
    }

    public void setProgress(int progress) {
        binding.seekBar.setProgress(progress);
    }

    /** The reset button's click (the program's ActionClickListener kind 11). */
    public void setOnResetClickListener(OnClickListener l) {
        binding.reset.setOnClickListener(l);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        binding.value.setText(String.valueOf(progress));
        if (listener != null) {
            listener.applySliderValue(key, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}

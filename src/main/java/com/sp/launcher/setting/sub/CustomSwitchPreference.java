package com.sp.launcher.setting.sub;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.launcher.R;

public class CustomSwitchPreference extends SwitchPreference {
	private TextView titleView;
	private ImageView iconView;
	private CheckBox checkBox;
	private LinearLayout container;

	/**
	 * This mirror of the checked state lets onBindView reapply it to a freshly bound checkbox.
	 */
	private boolean checked;
	private Drawable background;

	public CustomSwitchPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSwitchPreference(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Binding needs a LinearLayout root with a checkbox; any cast or lookup failure is swallowed
	 * and leaves the rest of the binding undone.
	 */
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		try {
			container = (LinearLayout) view;

			titleView = (TextView) container.findViewById(android.R.id.title);

			checkBox = (CheckBox) container.findViewById(android.R.id.checkbox);
			checkBox.setChecked(checked);

			if (background != null) {
				// setBackground exists from API 16; older releases use setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					checkBox.setBackground(background);
				} else {
					checkBox.setBackgroundDrawable(background);
				}
			}

			iconView = (ImageView) container.findViewById(R.id.img_locked);

			// The lock icon shows only while unchecked; layouts without img_locked skip this.
			if (iconView != null) {
				if (checked) {
					iconView.setVisibility(View.GONE);
				} else {
					iconView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void setChecked(boolean checked) {
		// The field is updated first so any later bind uses the new value; checkBox stays null
		// until the first onBindView.
		this.checked = checked;
		if (checkBox != null) {
			checkBox.setChecked(checked);
		}
		super.setChecked(checked);
	}

	@Override
	public void setOnPreferenceChangeListener(
			OnPreferenceChangeListener onPreferenceChangeListener) {
		super.setOnPreferenceChangeListener(onPreferenceChangeListener);
	}

	@Override
	public void setOnPreferenceClickListener(
			OnPreferenceClickListener onPreferenceClickListener) {
		super.setOnPreferenceClickListener(onPreferenceClickListener);
	}

}

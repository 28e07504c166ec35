/*
 * A checkbox preference that shows a custom Switch widget instead of the stock checkbox. On each
 * bind it stores the switch, pushes the checked state into it and attaches switchChangeListener,
 * then picks the summary text and applies any color override. Rows keyed
 * "pref_set_default_launcher" get extra title and summary styling. A click asks the change
 * listener first and only then moves the switch, with the changing flag marking the attempt.
 */
package com.sp.launcher.setting.pref;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.graphics.Color;

import com.material.widget.Switch;
import com.sp.launcher.R;

import unnamed.ControllerHost;
import unnamed.IconUtils;

public class CheckBoxPreference extends android.preference.CheckBoxPreference {
    public final ControllerHost switchChangeListener;
    /**
     * Set at the start of every click and cleared here only when the change listener rejects the
     * new value.
     */
    public boolean changing;
    /**
     * Zero means no override; any other color is applied to the summary on bind when it differs
     * from the current one.
     */
    public int summaryColorOverride;
    /**
     * Records the summary's color as inflated, captured on each bind before the override is
     * applied.
     */
    public int summaryTextColor;
    public Switch switchWidget;
    public TextView summaryView;

    public CheckBoxPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.summaryColorOverride = 0;
        this.switchChangeListener = new ControllerHost(this, 8);
        // The widget layout supplies the Switch that onBindView looks up under
        // android.R.id.checkbox.
        setWidgetLayoutResource(R.layout.pref_layout_widget_switch);
    }

    public CheckBoxPreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.checkBoxPreferenceStyle);
    }

    /**
     * Static access to the protected callChangeListener; returns false when a listener rejects the
     * value.
     */
    public static boolean notifyChange(CheckBoxPreference checkBoxPreference, Boolean bool) {
        return checkBoxPreference.callChangeListener(bool);
    }

    public final void syncSwitchState() {
        // Does nothing until onBindView has stored a switch.
        Switch switchView = this.switchWidget;
        if (switchView != null) {
            boolean isChecked = isChecked();
            if (switchView.r != isChecked) {
                switchView.r = isChecked;
            }
            switchView.n = switchView.r ? 1.0f : 0.0f;
            switchView.invalidate();
        }
    }

    @Override
    public final void onBindView(View view) {
        int i;
        super.onBindView(view);
        Switch switchView = (Switch) view.findViewById(android.R.id.checkbox);
        if (switchView != null) {
            // E is emptied while f receives the bound state and only afterwards gets
            // switchChangeListener.
            switchView.E = null;
            switchView.f(isChecked());
            this.switchWidget = switchView;
            switchView.E = this.switchChangeListener;
        }
        TextView textView = (TextView) view.findViewById(android.R.id.summary);
        if (textView != null) {
            boolean isChecked = isChecked();
            CharSequence summaryOn = getSummaryOn();
            CharSequence summaryOff = getSummaryOff();
            // Stays true while no summary text has been applied
            boolean needsSummary = true;
            if (isChecked && !TextUtils.isEmpty(summaryOn)) {
                textView.setText(summaryOn);
                needsSummary = false;
            } else if (!isChecked && !TextUtils.isEmpty(summaryOff)) {
                textView.setText(summaryOff);
                needsSummary = false;
            }
            // The plain summary is a fallback used only when the text for the current state is
            // empty.
            if (needsSummary) {
                CharSequence summary = getSummary();
                if (!TextUtils.isEmpty(summary)) {
                    textView.setText(summary);
                    needsSummary = false;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the row hides its summary when all three
            // texts are empty; visibility is only written when it changes.
            i = needsSummary ? 8 : 0;
            if (i != textView.getVisibility()) {
                textView.setVisibility(i);
            }
        }
        // The layout must contain android.R.id.summary, because the next line dereferences it
        // without a check.
        this.summaryView = (TextView) view.findViewById(android.R.id.summary);
        int currentTextColor = this.summaryView.getCurrentTextColor();
        this.summaryTextColor = currentTextColor;
        int colorOverride = this.summaryColorOverride;
        if (colorOverride != 0 && colorOverride != currentTextColor) {
            this.summaryView.setTextColor(colorOverride);
        }
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        // Applies only to the "pref_set_default_launcher" key. A summary equal to the application
        // name gets the standard material colors. Any other summary sets both title and summary to
        // Color.RED.
        if (!(titleView == null || !TextUtils.equals(getKey(), "pref_set_default_launcher") || this.summaryView == null)) {
            String charSequence = this.summaryView.getText().toString();
            if (TextUtils.equals(getContext().getResources().getString(R.string.application_name), charSequence)) {
                titleView.setTextColor(getContext().getResources().getColor(R.color.primary_text_default_material_light));
                this.summaryView.setTextColor(getContext().getResources().getColor(R.color.secondary_text_default_material_light));
                // On these two build flags the matching case also shows the summary and keeps the
                // title on one line.
                if (IconUtils.isSuper13Launcher || IconUtils.isS10Launcher) {
                    this.summaryView.setVisibility(View.VISIBLE);
                    titleView.setSingleLine(true);
                }
            } else {
                titleView.setTextColor(Color.RED);
                this.summaryView.setTextColor(Color.RED);
                if (IconUtils.isSuper13Launcher || IconUtils.isS10Launcher) {
                    this.summaryView.setVisibility(View.GONE);
                    titleView.setSingleLine(false);
                    // In the non-matching case the summary is hidden and the title becomes a
                    // multi-line alternate string.
                    titleView.setText(titleView.getContext().getResources().getString(R.string.pref_set_default_launcher_title_app));
                }
            }
        }
    }

    @Override
    public final void onClick() {
        boolean newValue = !isChecked();
        this.changing = true;

        // The listener is consulted before anything changes; on rejection the checked state and
        // switch are left as they were.
        if (callChangeListener(newValue)) {
            // Assumes the view has been bound, since switchWidget is only assigned in onBindView.
            this.switchWidget.setChecked(newValue);
            // getHandler returns null for a view not attached to a window, and only then is the
            // value stored here via setChecked.
            if (this.switchWidget.getHandler() == null) {
                setChecked(newValue);
            }
        } else {
            this.changing = false;
        }
    }
}

package com.sp.launcher.setting.pref;

import com.material.widget.Switch;

/**
 * Keeps a CheckBoxPreference in step with its Switch and tracks which switch is the current one.
 */
final class CheckBoxSwitchListener implements Switch.OnCheckedChangeListener {
    final CheckBoxPreference preference;

    CheckBoxSwitchListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void applyCheckBoxState(Switch sw, boolean checked) {
        boolean newValue = !preference.isChecked();
        // When the change comes from onClick, the change listener was already called there,
        // so it is not fired again.
        if (preference.changing || CheckBoxPreference.notifyChange(preference, newValue)) {
            // The stored value is the one the switch reports.
            preference.setChecked(checked);
        }

        if (sw != preference.switchWidget) {
            preference.switchWidget = sw;
        }
        // Cleared after every switch change, so the next change that did not come from a click
        // asks the listener again.
        preference.changing = false;
    }

    public void citrus() {}
}

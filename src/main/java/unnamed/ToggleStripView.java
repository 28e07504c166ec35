/*
 * A LinearLayout of quick-setting toggles that handles clicks and long clicks on its buttons.
 * These cover ringer mode, data saver, Wi-Fi, a cycling data mode, cycling brightness, traffic
 * usage and an extra button passed to a listener. Its views, context and resource arrays are
 * public fields filled in from outside; onClick compares the clicked view with each field in turn.
 * Every click is ignored while BaseContainer.isLocked is set. Ringer changes go through
 * SystemSettingsUtils.setRingerMode, and brightness changes the window of the hosting Activity.
 * Other screens are opened with FLAG_ACTIVITY_NEW_TASK, and a failed launch is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.sidebar.widget.BaseContainer;

public final class ToggleStripView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Set from outside and used for launching screens, settings calls and broadcasts; it must be
     * set before any click arrives.
     */
    public Context context;

    public PanelReceiver panelReceiver;

    public NetworkChangeListener networkListener;

    public SidebarClickListener extraClickListener;

    public TextView titleLabel;

    public TextView subtitleLabel;

    public LinearLayout wifiButton;

    public LinearLayout trafficButton;

    public LinearLayout dataModeButton;

    public LinearLayout brightnessModeButton;

    public LinearLayout extraButton;

    public ImageView brightnessIcon;

    /**
     * Icon per brightness step, indexed by brightnessIndex together with brightnessValues.
     */
    public int[] brightnessIconIds;

    /**
     * Brightness per step on a 0–255 scale, divided by 255 when applied to the window.
     */
    public int[] brightnessValues;

    /**
     * Index into the two brightness arrays, stepped by clicks and set by onBrightnessProgress.
     */
    public int brightnessIndex;

    public TextView dataModeLabel;

    public ImageView dataModeIcon;

    /**
     * Indexed by dataModeIndex and by the mode argument, alongside dataModeLabelIds, so the two
     * arrays must be of the same length.
     */
    public int[] dataModeIconIds;

    public int[] dataModeLabelIds;

    public int dataModeIndex;

    public static final int INITIAL_MODE;

    public View root;

    public PanelReceiver secondPanelReceiver;

    public SettingsObserver settingsObserver;

    // The ringer row of the sidebar's shortcut panel (ShortcutContainerView.initPanel binds them).
    public LinearLayout soundButton;

    public LinearLayout vibrateButton;

    public LinearLayout silentButton;

    public LinearLayout dataSaverButton;

    public ImageView ringerImage;

    public ImageView lightTalkbackImage;

    public TextView silentText;

    public TextView dataSaverText;

    public TextView dataModeText;

    static {
        INITIAL_MODE = 0;
    }

    public ToggleStripView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        Context context1 = this.context;
        // Returning early here leaves every toggle and setting unchanged.
        if (BaseContainer.isLocked) {
            return;
        }
        if (view == this.soundButton || view == this.vibrateButton || view == this.silentButton) {
            // Silent maps to 0, sound to 1 and vibrate to 2, the indexes updateRingerMode expects.
            this.updateRingerMode(view == this.silentButton ? 0 : (view == this.soundButton ? 1 : 2), true);
            return;
        }
        if (view == this.dataSaverButton) {
            // Any exception, such as no activity handling the action, is swallowed.
            try {
                context1.startActivity(new Intent("android.settings.DATA_USAGE_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
            }
            return;
        }
        if (view == this.wifiButton) {
            try {
                boolean isSelected = this.wifiButton.isSelected();
                // The current selected state goes to DelayedAction, code 1, on TaskRunner2; the
                // button's own state is not changed here.
                TaskRunner2.execute(new DelayedAction(this, 1, isSelected));
            } catch (Exception e) {
            }
            return;
        }
        if (view == this.dataModeButton) {
            int currentModeIndex;
            // Cycles through the modes: with three icons the index goes 0 → 1 → 2 → 0.
            if (this.dataModeIndex >= this.dataModeIconIds.length - 1) {
                currentModeIndex = -1;
            } else currentModeIndex = this.dataModeIndex;
            this.dataModeIndex = currentModeIndex + 1;
            this.setDataMode(this.dataModeIndex, true);
            return;
        }
        if (view == this.brightnessModeButton) {
            // A context that is not an Activity never steps brightness. Below Android M an
            // Activity always can; from M on it needs write-settings permission, and without it a
            // dialog is shown and the index stays unchanged.
            boolean isCanWrite = true;
            if (!(context1 instanceof Activity)) {
                isCanWrite = false;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isCanWrite = Settings.System.canWrite(context1);
                if (!isCanWrite) {
                    new MaterialAlertDialogBuilder(context1, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert)
                            .setTitle(2131952405)
                            .setMessage(2131952764)
                            .setPositiveButton(2131952069, new DialogClickHandler3(context1, 8))
                            .show();
                }
            }
            if (isCanWrite) {
                int currentLevelIndex;
                // Wraps the same way as the data mode: at the last icon the next index is 0.
                if (this.brightnessIndex >= this.brightnessIconIds.length - 1) {
                    currentLevelIndex = -1;
                } else currentLevelIndex = this.brightnessIndex;
                this.brightnessIndex = currentLevelIndex + 1;
                this.setBrightnessLevel(this.brightnessIndex, true);
                return;
            }
        } else if (view == this.trafficButton) {
            Intent trafficIntent = new Intent();
            trafficIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On Xiaomi-branded devices from Android N on, the MIUI traffic screen is opened;
            // everywhere else, the settings data usage summary.
            if (Build.BRAND.equals("Xiaomi") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                trafficIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.networkassistant.ui.activity.TrafficSortedActivity"));
            } else {
                trafficIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
            }
            try {
                context1.startActivity(trafficIntent);
            } catch (Exception e) {
            }
        } else if (view == this.extraButton) {
            // The extra button does nothing while no listener is set.
            SidebarClickListener listener = this.extraClickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v == this.wifiButton) {
            Context ctx2 = this.context;
            try {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx2.startActivity(intent);
            } catch (Exception e) {
            }
        }
        // Returns false for every view, so the long press is never reported as consumed.
        return false;
    }

    public final void setBrightnessLevel(int level, boolean isUserInitiated) {
        int idx = level;
        Context context = this.context;
        // The icon is updated on every call; idx must be a valid index into brightnessIconIds.
        this.brightnessIcon.setImageResource(this.brightnessIconIds[idx]);
        // Calls that are not from the user, such as from onBrightnessProgress, stop after the icon
        // update.
        if (isUserInitiated) {
            ActivityDelegate.dispatchSave(new Object[0]);
        } else {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }

        ActivityDelegate.dispatchSave();
        // A value of 128 becomes a screenBrightness of about 0.50; the change applies only to this
        // Activity's window.
        int brightness = this.brightnessValues[idx];
        try {
            // The window is left unchanged when the brand is exactly "samsung".
            if (!TextUtils.equals(Build.BRAND, "samsung")) {
                Activity activity = (Activity) context;
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = brightness / 255f;
                window.setAttributes(lp);
            }
        } catch (Exception ex) {
        }
    }

    public final void onBrightnessProgress(int progress) {
        // The action name is built from the app's package name, and the broadcast carries the raw
        // progress.
        Intent intent = new Intent(getContext().getPackageName() + ".ACTION_TOUCHER_BY_UPDATA_BRIGHTNESS");
        intent.putExtra("extra_change_brightness_progress", progress);
        context.sendBroadcast(intent);
        // Negative progress maps to step 3, 0–96 to 0, 97–160 to 1 and above 160 to 2: a progress
        // of 150 picks step 1. A negative progress needs at least four brightness icons.
        if (progress < 0) {
            this.brightnessIndex = 3;
        } else if (progress <= 96) {
            this.brightnessIndex = 0;
        } else if (progress <= 160) {
            this.brightnessIndex = 1;
        } else if (progress > 160) {
            this.brightnessIndex = 2;
        }

        // Passes false, so only the icon changes and the window brightness is not written.
        this.setBrightnessLevel(this.brightnessIndex, false);
    }

    public final void setDataMode(int mode, boolean user) {
        // Negative modes are ignored; any other mode must be within both data mode arrays.
        if (mode < 0) {
            return;
        }

        this.dataModeIcon.setImageResource(this.dataModeIconIds[mode]);
        this.dataModeLabel.setText(this.dataModeLabelIds[mode]);
        // The label is selected for every mode except 0.
        if (mode == 0) {
            this.dataModeLabel.setSelected(false);
        } else {
            this.dataModeLabel.setSelected(true);
        }

        if (user) {
            int ringerMode;
            // A user's choice maps mode 0 to silent, 1 to normal and 2 to vibrate; any other mode
            // passes −1 on.
            switch (mode) {
                case 0:
                    ringerMode = AudioManager.RINGER_MODE_SILENT;
                    break;
                case 1:
                    ringerMode = AudioManager.RINGER_MODE_NORMAL;
                    break;
                case 2:
                    ringerMode = AudioManager.RINGER_MODE_VIBRATE;
                    break;
                default:
                    ringerMode = -1;
                    break;
            }
            SystemSettingsUtils.setRingerMode(ringerMode, this.context);
        }
    }

    /** Ringer mode (AudioManager) to ringer index: silent 0, normal 1, vibrate 2; else -1. */
    public static int ringerIndexOf(int ringerMode) {
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                return 0;
            case AudioManager.RINGER_MODE_NORMAL:
                return 1;
            case AudioManager.RINGER_MODE_VIBRATE:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Selects the ringer button of index (0 silent, 1 sound, 2 vibrate); a user's choice also sets
     * the ringer mode. Indexes outside 0..2 are ignored.
     */
    public final void updateRingerMode(int index, boolean user) {
        if (index < 0 || index > 2) {
            return;
        }
        // The null checks let this work when the ringer row has not been bound.
        if (this.silentButton != null) this.silentButton.setSelected(index == 0);
        if (this.soundButton != null) this.soundButton.setSelected(index == 1);
        if (this.vibrateButton != null) this.vibrateButton.setSelected(index == 2);
        if (this.silentText != null) this.silentText.setSelected(index == 0);
        if (user) {
            // Ordered so that the button index picks its ringer mode directly.
            int[] modes = {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_VIBRATE};
            SystemSettingsUtils.setRingerMode(modes[index], this.context);
        }
    }

    /** Shows the data mode of index (see SystemSettingsUtils.getNetworkMode) on the data mode text. */
    public final void updateNetworkMode(int mode) {
        // Null or out-of-range input is ignored. dataModeIconIds is read with the same mode, so it
        // needs at least as many entries as dataModeLabelIds.
        if (this.dataModeLabelIds == null || mode < 0 || mode >= this.dataModeLabelIds.length) {
            return;
        }
        // Unlike setDataMode, this writes to dataModeText and leaves dataModeLabel and its
        // selection as they are.
        if (this.dataModeText != null) this.dataModeText.setText(this.dataModeLabelIds[mode]);
        if (this.dataModeIcon != null) this.dataModeIcon.setImageResource(this.dataModeIconIds[mode]);
    }
}

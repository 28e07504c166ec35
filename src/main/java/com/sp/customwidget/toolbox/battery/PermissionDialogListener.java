package com.sp.customwidget.toolbox.battery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** "Allow" of the switcher's permission dialog: opens the screen that lets the app write system settings. */
public final class PermissionDialogListener implements Function1<MaterialDialog, Unit> {
    public final SwitcherActivity activity;

    public PermissionDialogListener(SwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No such screen here.
        }
        return Unit.INSTANCE;
    }
}

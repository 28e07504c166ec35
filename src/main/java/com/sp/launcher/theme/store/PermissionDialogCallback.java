package com.sp.launcher.theme.store;

import android.Manifest;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * "OK" of the store's storage permission dialog: asks for read and write storage; the answer
 * comes to ThemeStoreTabHostActivity.onRequestPermissionsResult (request code 123).
 */
final class PermissionDialogCallback implements Function1<MaterialDialog, Unit> {

	private final ThemeStoreTabHostActivity activity;

	PermissionDialogCallback(ThemeStoreTabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public Unit invoke(MaterialDialog dialog) {
		activity.requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
		return Unit.INSTANCE;
	}
}

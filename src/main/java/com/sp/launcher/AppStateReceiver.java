package com.sp.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.charging.tracker.PackageInstallTracker;
import com.charging.model.MobiOfferService;
import com.charging.model.NatureAdService;
import com.charging.util.PreLoadService;
import com.sp.launcher.util.AppUtils;

public class AppStateReceiver extends BroadcastReceiver {

	private final String className = AppStateReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		
		final String action = intent.getAction();
		switch (action) {
		case Intent.ACTION_PACKAGE_ADDED:
			String pkgName = null;
			// The package name is the data URI's scheme-specific part, so package:com.example
			// gives com.example; with no URI it stays null and nothing runs.
			if (intent.getData() != null) {
				pkgName = intent.getData().getSchemeSpecificPart();
			}
			
			if (!TextUtils.isEmpty(pkgName)) {
				MobiOfferService.refresh(context);
				// Exactly one of the preload or natural install handlers gets the package, and the
				// tracker is told in both cases.
				if (AppUtils.shouldPreload(context, pkgName)) {
					PreLoadService.onPackageInstalled(context, pkgName, "ypidspn", "mpidspn");
				} else {
					NatureAdService.onPackageInstalled(context, pkgName, "ypidspn", "mpidspn");
				}
				PackageInstallTracker.getInstance(context).onPackageAdded(pkgName);
				// The new-install notice for the app.
				context.startService(new Intent(context, NewInstallNotifyService.class).putExtra("extra_pkg", pkgName));
			}
			break;
		}
	}

}

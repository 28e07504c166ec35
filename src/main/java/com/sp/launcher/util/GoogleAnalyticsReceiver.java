package com.sp.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.PrefsHelper;

public class GoogleAnalyticsReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}

		if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
			intent.getData();
		}

		final String action = intent.getAction();
		final String referrer = intent.getStringExtra("referrer");

		if (TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER") && !TextUtils.isEmpty(referrer)) {

			// The referrer is split on &, and each part containing utm_source= has that text
			// removed, so utm_source=foo logs foo as the install source.
			String[] keys = referrer.split("&");
			for (int i = 0; i < keys.length; i++) {
				String key = keys[i];
				if (!TextUtils.isEmpty(key) && key.contains("utm_source=")) {
					String from = key.replace("utm_source=", "");
					if (!TextUtils.isEmpty(from)) {
						PrefsHelper.logEvent(context,
								"new_install_from_ad_place_para", from);
					}
				}
			}
		}
	}
}

package com.sp.launcher;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class NewInstallNotifyService extends Service {
	RecommendController session;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	public static void sendCloseBroadcast(Context context) {
		context.sendBroadcast(new Intent("com.sp.launcher.ACTION_CLOSE_NEW_RECOMMEND"));
	}

	// Dismisses the recommendation and stops the service.
	static void closeRecommend(NewInstallNotifyService service) {
		if (service.session != null) {
			service.session.dismiss();
		}
		service.stopSelf();
	}

	private BroadcastReceiver stateReceiver = new NewInstallReceiver(this);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// This stays empty when the intent or its extras are missing; a missing extra_pkg key
		// yields null.
		String pkg = "";
		if (intent != null && intent.getExtras() != null) {
			pkg = intent.getExtras().getString("extra_pkg");
		}

		// The controller is built once per service instance, so later starts reuse the first
		// package name.
		if (session == null) {
			session = new RecommendController(this, pkg);
		}

		if (session.canShow()) {
			session.show();
		}

		// NewRecommendView sends this close broadcast when back is pressed.
		registerReceiver(stateReceiver, new IntentFilter("com.sp.launcher.ACTION_CLOSE_NEW_RECOMMEND"));

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		// Unregistering throws if the receiver was never registered; that case is ignored.
		try {
			unregisterReceiver(stateReceiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}

package com.sp.ad.billing;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.analytics.EventLogger;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.R;
import com.sp.launcher.util.LauncherUtils;

import org.a.a.a.bh;
import org.a.a.a.bl;

@Deprecated
public class PrimeActivityShow extends AppCompatActivity {

	org.a.a.a.a_2 billingHelper;

	private bh inventory;

	String startFrom = "";

	boolean isPremium;
	boolean isPurchaseFlowDone;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (billingHelper != null) {
			billingHelper.a(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back press is ignored.
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Application application = getApplication();
		// Falls back to LauncherApplication.getContext() when getApplication() is not a
		// LauncherApplication. If neither is, billingHelper stays null and all billing steps are
		// skipped.
		if (!(application instanceof LauncherApplication)) {
			Context ctx = LauncherApplication.getContext();
			if (ctx instanceof LauncherApplication) {
				application = (Application) ctx;
			} else {
				application = null;
			}
		}

		if (application != null) {
			billingHelper = org.a.a.a.a_2.a(this, ((LauncherApplication) application).getBillingKey());
		}

		if (getIntent() != null) {
			// startFrom becomes null when the extra is missing. TextUtils.equals accepts null, so
			// no event is logged for a missing or unknown value.
			startFrom = getIntent().getStringExtra("extra_start_from");
			if (TextUtils.equals(startFrom, "launcher")) {
				EventLogger.logEvent(this, "iab_new_popup_p", "enter_pop");
			} else if (TextUtils.equals(startFrom, "setting")) {
				EventLogger.logEvent(this, "iab_new_popup_p", "setting_pop");
			}
		}

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Width must exceed 480 and height must be at least 1920. For example, 1080x1920 gets the
		// _900 layout, while 720x1280 or 480x1920 do not.
		final boolean isLargeScreen = metrics.widthPixels > 480 && metrics.heightPixels >= 1920;

		setContentView(isLargeScreen ? R.layout.activity_p_launcher_show_900 : R.layout.activity_p_launcher_show);

		((TextView) findViewById(R.id.text_btn_apply)).setOnClickListener(new PurchaseClickListener(this));

		findViewById(R.id.btn_cancel_prime).setOnClickListener(new DismissClickListener(this));

		isPremium = LauncherUtils.checkPremium(this);

		if (this.billingHelper != null) {
			// Any exception is handed to com.b.a.d.a and onCreate carries on, so inventory may
			// remain null.
			try {
				this.billingHelper.b();
				this.billingHelper.a(new SetupFinishedListener(this, (byte) 0));
				this.inventory = this.billingHelper.c();
				bl instance = bl.b().c().a("subs", "p_launcher_subscription_month")
						.a("subs", "p_launcher_subscription_half_year")
						.a("subs", "p_launcher_subscription_year").a("inapp", "super_p_prime");
				this.inventory.a(instance, new InventoryListener(this, (byte) 0));
			} catch (Exception e) {
				com.b.a.d.a(this, e);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// inventory is null if billingHelper was never created or setup threw before it was
		// assigned.
		if (this.inventory != null) {
			this.inventory.a();
		}
		if (this.billingHelper != null) {
			this.billingHelper.d();
		}
	}
}

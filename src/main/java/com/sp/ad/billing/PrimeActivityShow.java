/*
 * Shows a subscription offer screen and connects it to the Checkout billing library. onCreate logs
 * where the screen was opened from and picks a layout by screen size. It then attaches purchase
 * and dismiss listeners and records whether the user is already prime. Last, it starts billing,
 * creates a purchase flow and loads subscription and in-app products. onActivityResult hands
 * results to the checkout helper, and onDestroy cancels the inventory load and stops the helper.
 * Back presses do nothing.
 */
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

import com.sp.launcher.LauncherApplication;
import com.sp.launcher.R;
import com.sp.launcher.util.PrimeUtils;
import com.umeng.analytics.MobclickAgent;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

import unnamed.PrefsHelper;

@Deprecated
public class PrimeActivityShow extends AppCompatActivity {

	/**
	 * Null when no LauncherApplication can be reached; every use checks for null first.
	 */
	ActivityCheckout billingHelper;

	private Inventory inventory;

	/**
	 * Overwritten in onCreate by the "extra_start_from" extra, which may be null; TextUtils.equals
	 * accepts null, so no event is logged then.
	 */
	String startFrom = "";

	boolean isPremium;
	boolean isPurchaseFlowDone;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (billingHelper != null) {
			// Forwarding lets the checkout finish a purchase flow started from this activity.
			billingHelper.onActivityResult(requestCode, resultCode, data);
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
		// Falls back to LauncherApplication.instance when getApplication() is not a
		// LauncherApplication. If neither is, billingHelper stays null and all billing steps are
		// skipped.
		if (!(application instanceof LauncherApplication)) {
			Context ctx = LauncherApplication.instance;
			if (ctx instanceof LauncherApplication) {
				application = (Application) ctx;
			} else {
				application = null;
			}
		}

		if (application != null) {
			billingHelper = Checkout.forActivity(this, ((LauncherApplication) application).getBilling());
		}

		if (getIntent() != null) {
			startFrom = getIntent().getStringExtra("extra_start_from");
			if (TextUtils.equals(startFrom, "launcher")) {
				PrefsHelper.logEvent(this, "iab_new_popup_p", "enter_pop");
			} else if (TextUtils.equals(startFrom, "setting")) {
				PrefsHelper.logEvent(this, "iab_new_popup_p", "setting_pop");
			}
		}

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Example: a 1080x1920 screen passes both tests and gets the _900 layout; 1080x1800 fails
		// the height test and gets the default layout.
		final boolean isLargeScreen = metrics.widthPixels > 480 && metrics.heightPixels >= 1920;

		setContentView(isLargeScreen ? R.layout.activity_p_launcher_show_900 : R.layout.activity_p_launcher_show);

		((TextView) findViewById(R.id.text_btn_apply)).setOnClickListener(new PurchaseClickListener(this));

		findViewById(R.id.btn_cancel_prime).setOnClickListener(new DismissClickListener(this));

		// Captured before any of the billing calls below run.
		isPremium = PrimeUtils.isPrimeUser(this);

		if (this.billingHelper != null) {
			// Any exception is handed to MobclickAgent.reportError and onCreate carries on, so inventory may
			// remain null.
			try {
				// The helper is started before the purchase flow and inventory are made from it.
				this.billingHelper.start();
				this.billingHelper.createPurchaseFlow(new SetupFinishedListener(this));
				this.inventory = this.billingHelper.makeInventory();
				// Asks for all owned purchases plus three subscription SKUs and one in-app SKU;
				// results arrive at ShowInventoryListener.
				Inventory.Request instance = Inventory.Request.create().loadAllPurchases().loadSkus("subs", "p_launcher_subscription_month")
						.loadSkus("subs", "p_launcher_subscription_half_year")
						.loadSkus("subs", "p_launcher_subscription_year").loadSkus("inapp", "super_p_prime");
				this.inventory.load(instance, new ShowInventoryListener(this));
			} catch (Exception e) {
				MobclickAgent.reportError(this, e);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when billing never ran or failed before makeInventory returned.
		if (this.inventory != null) {
			this.inventory.cancel();
		}
		if (this.billingHelper != null) {
			this.billingHelper.stop();
		}
	}
}

/*
 * Shows a reward panel for a rewarded video ad: the constructor inflates the panel and starts a
 * load, and the ad callbacks switch it between a progress view, the ad content with a working
 * action button, and a fallback text. A completed video or a server-confirmed reward broadcasts a
 * package-scoped action and hides the panel, while closing the video starts a new load. Static
 * helpers keep a theme-unlock flag in multi-process shared preferences and a separate in-memory
 * unlocked flag.
 */
package com.sp.ad;

import com.sp.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;

public final class RewardAdView implements S2SRewardedVideoAdListener {
	private Context context;
	private ViewGroup panel;
	private ViewGroup contentContainer;
	private View progressView;

	private TextView titleText;
	private Button actionButton;

	private ImageView iconView;

	private static boolean unlocked = true;

	private boolean rewardGranted;

	public static void unlockTheme(Context c) {
		// commit writes synchronously, so the flag is on disk before the call returns, and
		// MODE_MULTI_PROCESS makes other processes re-read the file.
		c.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
						.edit()
						.putBoolean("unlock_theme", true)
						.commit();
	}

	public static void lockTheme(Context c) {
		c.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
						.edit()
						.putBoolean("unlock_theme", false)
						.commit();
	}

	public static boolean isThemeUnlocked(Context c) {
		return c.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
						.getBoolean("unlock_theme", false);
	}

	public static void markUnlocked() {
		unlocked = true;
	}

	public static boolean isUnlocked() {
		return unlocked;
	}

	public RewardAdView(Context c) {
		this.context = c;
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.reward_ad_view, null);
		panel = (ViewGroup)((ViewGroup)v).findViewById(R.id.reward_ad_panel);
		contentContainer = (ViewGroup)panel.findViewById(R.id.reward_ad_content_container);
		progressView = panel.findViewById(R.id.reward_ad_progress);
		titleText = (TextView)panel.findViewById(R.id.reward_ad_title);
		SpannableStringBuilder builder = new SpannableStringBuilder(titleText.getText());
		// Colours the first seven characters of the layout's title red; the title text must be at
		// least seven characters long or setSpan throws.
		builder.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		titleText.setText(builder);
		actionButton = (Button)panel.findViewById(R.id.reward_ad_action_button);
		iconView = (ImageView)panel.findViewById(R.id.reward_ad_icon);

		panel.setOnClickListener(new RewardAdHideListener(this));

		loadAd();
	}

	/**
	 * Returns true only when this call changed the panel to GONE, so a second call in a row
	 * returns false.
	 */
	public final boolean hide() {
		if (panel.getVisibility() != View.GONE) {
			panel.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	public final void show() {
		panel.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the panel and sets it up for fallback mode, inserting a newly inflated text view first
	 * in the container; each call adds another such view.
	 */
	private void showFallback() {
		hide();
		TextView fallbackTextView = (TextView)LayoutInflater.from(context).inflate(R.layout.reward_ad_fallback_text, contentContainer, false);
		contentContainer.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
		iconView.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		contentContainer.addView(fallbackTextView, 0);
	}

	RewardedVideoAd rewardAd;

	private void loadAd() {
		// Destroys the previous ad before creating a new one, so a reload after the video closes
		// releases the old instance.
		if (rewardAd != null) {
			rewardAd.destroy();
			rewardAd = null;
		}
		String pid = "";
		rewardAd = new RewardedVideoAd(context, pid);
		// With an empty placement id no request is sent and the fallback shows at once; otherwise
		// this view becomes the listener and the load completes asynchronously.
		if (TextUtils.isEmpty(pid)) {
			showFallback();
		} else {
			rewardAd.setAdListener(this);
			rewardAd.setRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD"));
			rewardAd.loadAd();
		}
	}

	/**
	 * The panel must not already have a parent, or addView throws; bringToFront keeps it above
	 * existing siblings.
	 */
	public final void attachTo(ViewGroup group) {
		group.addView(panel);
		panel.bringToFront();
	}

	@Override
	public final void onError(Ad ad, AdError adError) {
		showFallback();
	}

	@Override
	public final void onAdLoaded(Ad ad) {
		// The action button gets its listener only here, so it does nothing until an ad has
		// loaded.
		contentContainer.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
		actionButton.setOnClickListener(new RewardAdRetryListener(this));
	}

	@Override
	public final void onAdClicked(Ad ad) {

	}

	@Override
	public final void onLoggingImpression(Ad ad) {

	}

	@Override
	public final void onRewardedVideoCompleted() {
		rewardGranted = true;
		// The action is the package name plus a suffix, e.g. com.example.app_action_fb_reward for
		// package com.example.app.
		Intent intent = new Intent(context.getPackageName() + "_action_fb_reward");
		context.sendBroadcast(intent);
		hide();
	}

	@Override
	public final void onRewardedVideoClosed() {
		contentContainer.setVisibility(View.GONE);
		titleText.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		loadAd();
	}

	@Override
	public final void onRewardServerSuccess() {
		rewardGranted = true;
		Intent intent = new Intent(context.getPackageName() + "_action_fb_reward");
		context.sendBroadcast(intent);
		hide();
	}
}

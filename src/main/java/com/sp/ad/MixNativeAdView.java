/*
 * Displays a loaded Facebook native ad inside a layout inflated from XML. onFinishInflate caches
 * the child views by id, so bindNativeAd can only run after inflation. bindNativeAd then fills the
 * text views, sizes the cover media and splits a long body across two text views. It also attaches
 * a fresh AdOptionsView and registers the clickable views with the ad. setContainerMargins and
 * getContentContainer let callers reach the content container, which binding makes visible.
 */
package com.sp.ad;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.lib.ch.ChargingVersionService;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class MixNativeAdView extends FrameLayout {
    private TextView sponsoredText;
    private LinearLayout contentContainer;

    private MediaView coverMediaView;
    private MediaView iconMediaView;
    private RelativeLayout optionsContainer;

    private MTextView headlineText;
    private MTextView bodyText;
    private MTextView ctaText;

    private MTextView bodyTextFirst;
    private MTextView bodyTextSecond;

    private MTextView socialContextText;
    private MTextView advertiserText;

    /**
     * The last ad passed to bindNativeAd, stored even when it is null or not yet loaded.
     */
    private NativeAd nativeAd;

    private Rect bounds = new Rect();

    public MixNativeAdView(Context context) {
        super(context);
    }

    public MixNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MixNativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any lookup yields null when the inflated layout lacks that id. bindNativeAd null-checks
        // only the body views and the advertiser text, so a layout used with this view must
        // contain every other id.
        contentContainer = findViewById(R.id.ia_content_container);

        coverMediaView = findViewById(R.id.ia_cover_image);
        iconMediaView = findViewById(R.id.ia_icon_image);

        headlineText = findViewById(R.id.ia_headline);
        bodyText = findViewById(R.id.ia_body);
        ctaText = findViewById(R.id.ia_cta);

        optionsContainer = findViewById(R.id.ia_ad_options_view);

        sponsoredText = findViewById(R.id.ia_sponsored_label);
        bodyTextFirst = findViewById(R.id.body_left);
        bodyTextSecond = findViewById(R.id.body_right);
        socialContextText = findViewById(R.id.ia_social_context);
        advertiserText = findViewById(R.id.advertiser_name);
    }

    /**
     * Sets the top and bottom margins and zeroes the left and right ones. The cast requires the
     * container's layout params to be FrameLayout params. Before inflation the container is still
     * null, and nothing happens.
     */
    public final void setContainerMargins(int top, int bottom) {
        LinearLayout linearLayout = contentContainer;
        if (linearLayout != null) {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            FrameLayout.LayoutParams params = (LayoutParams) layoutParams;
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = top;
            params.bottomMargin = bottom;
        }
    }

    /**
     * Returns null until onFinishInflate has found the container.
     */
    public final LinearLayout getContentContainer() {
        LinearLayout childView = contentContainer;
        if (childView != null) {
            return childView;
        }
        return null;
    }

    /**
     * A null or not-yet-loaded ad is stored but leaves every view untouched.
     */
    public final void bindNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            return;
        }

        // Cover height is two thirds of the screen width, with integer division done first: a
        // 1080-pixel width gives 360 * 2 = 720, and a width of 1000 gives 333 * 2 = 666.
        coverMediaView.getLayoutParams().height = (getContext().getResources().getDisplayMetrics().widthPixels / 3) * 2;
        headlineText.setText(nativeAd.getAdHeadline());
        String adBody = nativeAd.getAdBodyText();
        List<View> clickableViews = new ArrayList<>();

        // A rebound view may hold the previous ad's split body.
        if (bodyText != null) {
            bodyText.setVisibility(View.VISIBLE);
            bodyText.setText("");
        }
        if (bodyTextFirst != null) {
            bodyTextFirst.setText("");
        }
        if (bodyTextSecond != null) {
            bodyTextSecond.setText("");
        }
        if (null != bodyText && !TextUtils.isEmpty(adBody)) {
            // Newlines become spaces so the measured width is that of a single line.
            String body = adBody.replace("\n", " ");
            // The available width is the screen width minus the mix_ad_base_2_dps dimension,
            // truncated to whole pixels.
            int textWidth = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.mix_ad_base_2_dps));
            float textLength = bodyText.getPaint().measureText(body);
            // Body wider than the available width is split over two text views
            if (textLength > textWidth) {
                // The length is scaled by the fraction that fits, minus one. Width 900, measured
                // 1200 and 100 characters give 0.75 * 100 - 1 = 74, so characters 0 to 73 go into
                // the first view and 74 onward into the second. The ratio is below one in this
                // branch, so the index stays below the length.
                int splitIndex = (int) ((textWidth / textLength * body.length())) - 1;
                // A very short body can yield -1, and then the whole body stays in the single
                // view.
                if (splitIndex < 0 || splitIndex >= body.length()) {
                    bodyText.setText(body);
                } else {
                    // Only this branch hides the single body view, and the social-context
                    // placement below checks for that.
                    bodyText.setVisibility(View.GONE); // 隐藏正文
                    String first = body.substring(0, splitIndex);
                    if (bodyTextFirst != null) {
                        bodyTextFirst.setText(first);
                    }
                    String second = body.substring(splitIndex, body.length());
                    if (bodyTextSecond != null) {
                        bodyTextSecond.setText(second);
                    }
                }
            } else {
                bodyText.setText(body);
            }
        }
        // Social context is placed below the body only while the single body view is visible, so a
        // split body gets no BELOW rule. A rule added to the existing params remains on them for
        // later binds.
        if (!TextUtils.isEmpty(nativeAd.getAdSocialContext())) {
            socialContextText.setText(nativeAd.getAdSocialContext());
            socialContextText.setVisibility(View.VISIBLE);
            if (bodyText.getVisibility() == View.VISIBLE) {
                ((RelativeLayout.LayoutParams) socialContextText.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ia_body);
            }
        }

        String advertiser = nativeAd.getAdvertiserName();
        if (advertiserText != null && !TextUtils.isEmpty(advertiser)) {
            advertiserText.setText(advertiser);
        }

        ctaText.setText(nativeAd.getAdCallToAction());
        sponsoredText.setText(nativeAd.getSponsoredTranslation());

        contentContainer.setVisibility(View.VISIBLE);

        // A new options view is built from the current ad on every successful bind.
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The options view sits 10 raw pixels left of the icon's left margin.
        params.leftMargin = ((MarginLayoutParams) iconMediaView.getLayoutParams()).leftMargin - 10; // 设置左侧间距
        // Every successful bind replaces the options view in the container.
        for (int i = optionsContainer.getChildCount() - 1; i >= 0; i--) {
            if (optionsContainer.getChildAt(i) instanceof AdOptionsView) {
                optionsContainer.removeViewAt(i);
            }
        }
        optionsContainer.addView(adOptionsView, params);

        clickableViews.add(coverMediaView);
        clickableViews.add(iconMediaView);
        // When this check returns true, only the call-to-action text stays clickable; otherwise
        // the cover, icon and call to action all are.
        if (ChargingVersionService.isFBNativeOnlyClickButton(getContext())) {
            clickableViews.clear();
        }
        clickableViews.add(ctaText);
        // The whole view is the registration root, with the cover as the media view and the icon
        // as the icon view.
        nativeAd.registerViewForInteraction(this, coverMediaView, iconMediaView, clickableViews);
    }
    private View.OnClickListener clickListener;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Runs the stored listener, if one is set, before the default click handling, whose result
        // is returned.
        if (this.clickListener != null) {
            this.clickListener.onClick(this);
        }
        return super.performClick();
    }
}

/*
 * Native ad card built from an inflated layout. onFinishInflate looks up the child views, then
 * bindAd fills them from a Facebook native ad or bindCampaign fills them from a MobVista Campaign.
 * bindAd also splits long body text across two views, attaches an AdChoices view beside the ad
 * label and registers the clickable views with the ad. setAdClickListener copies the nativeAd
 * field and the listener into each child view that exists, so the children get whichever ad the
 * field holds at that moment. performClick on the card also calls that listener.
 */
package com.sp.ad;

import com.sp.launcher.R;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.charging.views.FBImageView;
import com.charging.views.FBTextView;
import com.mobvista.msdk.out.Campaign;
import com.sp.launcher.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class FacebookAdRecommendView extends FrameLayout {

    private FBImageView coverImage;
    private FBImageView iconImage;
    private FBTextView titleText;
    private FBTextView bodyText;
    private FBTextView ctaTextAlt;
    private FBTextView ctaText;
    private LinearLayout container;
    private TextView adLabel;
    private FBTextView bodyPartOne;
    private FBTextView bodyPartTwo;

    /**
     * The ad last passed to bindAd, including null; setAdClickListener hands it to the child
     * views.
     */
    private com.facebook.ads.NativeAd nativeAd;
    private Rect tempRect = new Rect();
    private boolean isLoaded = false;
    /**
     * The AdChoices view added by the previous bindAd, kept so a rebind can detach it before
     * adding a new one.
     */
    private View adChoicesView;


    /**
     * 广告点击监听
     */
    private OnClickListener adClickListener;

    public FacebookAdRecommendView(Context context) {
        super(context);
    }

    public FacebookAdRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookAdRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FacebookAdRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final View getAdLabel() {
        return adLabel;
    }


    /** The card's content (the container of its views), null before inflation. */
    public final View getContentView() {
        return container;
    }

    /**
     * Margins are written into the container's existing layout params, with right forced to 0 and
     * bottom to 10 px, and they apply on the next layout pass. The CTA bar colour is set even when
     * the container is missing.
     */
    public final void setMargins(int horizontal, int top) {
        if (container != null) {
            LayoutParams lp = (LayoutParams) container.getLayoutParams();
            lp.leftMargin = horizontal;
            lp.rightMargin = 0;
            lp.topMargin = top;
            lp.bottomMargin = 10;
        }
        findViewById(R.id.fb_ad_recommend_cta_bar).setBackgroundColor(getResources().getColor(R.color.fb_ad_recommend_cta_color));
    }

    /**
     * Each child is updated only if it was found in the layout; image views take the listener
     * through setAdClickListener, text views through their clickListener field.
     */
    public final void setAdClickListener(OnClickListener listener) {
        if (ctaTextAlt != null) {
            ctaTextAlt.setNativeAd(nativeAd);
            ctaTextAlt.clickListener = listener;
        }
        if (ctaText != null) {
            ctaText.setNativeAd(nativeAd);
            ctaText.clickListener = listener;
        }
        if (titleText != null) {
            titleText.setNativeAd(nativeAd);
            titleText.clickListener = listener;
        }
        if (bodyText != null) {
            bodyText.setNativeAd(nativeAd);
            bodyText.clickListener = listener;
        }
        if (bodyPartOne != null) {
            bodyPartOne.setNativeAd(nativeAd);
            bodyPartOne.clickListener = listener;
        }
        if (bodyPartTwo != null) {
            bodyPartTwo.setNativeAd(nativeAd);
            bodyPartTwo.clickListener = listener;
        }
        if (coverImage != null) {
            coverImage.setNativeAd(nativeAd);
            coverImage.setAdClickListener(listener);
        }
        if (iconImage != null) {
            iconImage.setNativeAd(nativeAd);
            iconImage.setAdClickListener(listener);
        }
        adClickListener = listener;
    }


    /**
     * Binds only when nativeAd is non-null and loaded. Otherwise the view is
     * left exactly as it was.
     */
    public final void bindAd(com.facebook.ads.NativeAd nativeAd) {

        // The field is assigned before the loaded check, so a null or unloaded ad still replaces
        // the ad that setAdClickListener later passes on.
        this.nativeAd = nativeAd;

        if (nativeAd != null && nativeAd.isAdLoaded()) {
            // The cover height is half the screen width, for example 540 px on a 1080 px wide
            // screen.
            coverImage.getLayoutParams().height = getContext().getResources().getDisplayMetrics().widthPixels / 2;

            titleText.setText(nativeAd.getAdHeadline());
            List<View> clipViewList = new ArrayList<>();

            String adBody = nativeAd.getAdBodyText();
            // All body views are cleared first so text from a previous bind does not linger.
            if (bodyText != null) {
                bodyText.setVisibility(View.VISIBLE);
                bodyText.setText("");
            }
            if (bodyPartOne != null) {
                bodyPartOne.setText("");
            }
            if (bodyPartTwo != null) {
                bodyPartTwo.setText("");
            }
            if (bodyText != null && !TextUtils.isEmpty(adBody)) {
                // Newlines become spaces so the measured width is that of a single line.
                adBody = adBody.replace("\n", " ");
                final int maxPixel = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.fb_ad_recommend_horizontal_margin));
                float calculatePixel = bodyText.getPaint().measureText(adBody);
                if (calculatePixel > maxPixel) {
                    // Estimates how many characters fit, minus one. With maxPixel 1000, a measured
                    // width of 1500 and 90 characters, 1000/1500*90 = 60, minus 1 is 59, so part
                    // one gets 59 characters and part two the remaining 31.
                    int num = (int) (maxPixel / calculatePixel * adBody.length()) - 1;
                    // When the estimate falls outside the text, for example -1 when less than one
                    // character fits, the whole body stays in bodyText.
                    if (num >= 0 && num < adBody.length()) {
                        bodyText.setVisibility(View.GONE);
                        String p1 = adBody.substring(0, num);
                        if (bodyPartOne != null) {
                            bodyPartOne.setText(p1);
                            bodyPartOne.setNativeAd(nativeAd);
                            clipViewList.add(bodyPartOne);
                        }
                        String p2 = adBody.substring(num, adBody.length());
                        if (bodyPartTwo != null) {
                            bodyPartTwo.setText(p2);
                            bodyPartTwo.setNativeAd(nativeAd);
                            clipViewList.add(bodyPartTwo);
                        }
                    } else {
                        bodyText.setText(adBody);
                        bodyText.setNativeAd(nativeAd);
                        clipViewList.add(bodyText);
                    }
                } else {
                    bodyText.setText(adBody);
                    bodyText.setNativeAd(nativeAd);
                    clipViewList.add(bodyText);
                }
            }
            ctaText.setText(nativeAd.getAdCallToAction());
            ctaTextAlt.setText(nativeAd.getAdCallToAction());

            Glide.with(getContext()).load(nativeAd.getAdIcon().getUrl())
                    .placeholder(R.drawable.fb_ad_icon_placeholder).into(iconImage);

            Glide.with(getContext()).load(nativeAd.getAdCoverImage().getUrl())
                    .into(coverImage);

            container.setVisibility(VISIBLE);

            // Removing the earlier AdChoices view keeps repeated binds from stacking copies next
            // to the label.
            if (adChoicesView != null && adChoicesView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adChoicesView.getParent()).removeView(adChoicesView);
            }
            com.facebook.ads.AdChoicesView adChoiceView = new com.facebook.ads.AdChoicesView(getContext(), nativeAd);
            adChoicesView = adChoiceView;
            // The AdChoices view goes into the ad label's parent with FrameLayout params,
            // left-aligned 3 dp from the edge.
            ViewGroup parent = (ViewGroup) adLabel.getParent();
            LayoutParams fl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            fl.gravity = Gravity.LEFT;
            fl.leftMargin = IntentUtils.dpToPx(3.0F, getContext().getResources().getDisplayMetrics());
            parent.addView(adChoiceView, fl);

            clipViewList.add(titleText);
            clipViewList.add(ctaTextAlt);
            clipViewList.add(ctaText);
            clipViewList.add(coverImage);
            clipViewList.add(iconImage);
            // Only the views in this list are registered with the ad, so an empty body leaves no
            // body view registered.
            nativeAd.registerViewForInteraction(this, clipViewList);
        }
    }
    /**
     * Fills the card from a Campaign without registering clicks or adding AdChoices. The icon and
     * cover are loaded only when their URLs are non-empty; otherwise those views are not touched.
     */
    public final void bindCampaign(Campaign emptyAd) {
        if (emptyAd != null) {
            coverImage.getLayoutParams().height = getContext().getResources().getDisplayMetrics().widthPixels / 2;

            titleText.setText(emptyAd.getAppName());
            bodyText.setText(emptyAd.getAppDesc());
            ctaText.setText(emptyAd.getAdCall());
            ctaTextAlt.setText(emptyAd.getAdCall());

            if (!TextUtils.isEmpty(emptyAd.getIconUrl()))
                Glide.with(getContext()).load(emptyAd.getIconUrl())
                        .placeholder(R.drawable.fb_ad_icon_placeholder).into(iconImage);
            if (!TextUtils.isEmpty(emptyAd.getImageUrl()))
                Glide.with(getContext()).load(emptyAd.getImageUrl())
                        .into(coverImage);

            // The ad label moves to the start edge and takes its right margin as its left, so the
            // spacing matches on both sides.
            FrameLayout.LayoutParams layoutParams = (LayoutParams) adLabel.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.START;
                layoutParams.leftMargin = layoutParams.rightMargin;
                adLabel.setLayoutParams(layoutParams);
            }
            container.setVisibility(View.VISIBLE);
        }
    }

    public final void showContainer() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any id missing from the layout leaves its field null; bindAd and bindCampaign expect the
     * title, CTA, image, container and label views to be present.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        container = (LinearLayout) findViewById(R.id.fb_ad_recommend_container);
        coverImage = (FBImageView) findViewById(R.id.fb_ad_recommend_cover_image);
        iconImage = (FBImageView) findViewById(R.id.fb_ad_recommend_icon_image);
        titleText = (FBTextView) findViewById(R.id.fb_ad_recommend_title_text);
        bodyText = (FBTextView) findViewById(R.id.fb_ad_recommend_body_text);
        ctaText = (FBTextView) findViewById(R.id.fb_ad_recommend_cta_text);
        ctaTextAlt = (FBTextView) findViewById(R.id.fb_ad_recommend_cta_text_alt);
        adLabel = (TextView) findViewById(R.id.fb_ad_recommend_ad_label);
        bodyPartOne = (FBTextView) findViewById(R.id.fb_ad_recommend_body_part_one);
        bodyPartTwo = (FBTextView) findViewById(R.id.fb_ad_recommend_body_part_two);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    /**
     * The listener runs before the default click handling, so it fires on every performClick even
     * when no View click listener is set.
     */
    @Override
    public boolean performClick() {
        if (adClickListener != null) {
            adClickListener.onClick(this);
        }
        return super.performClick();
    }
}

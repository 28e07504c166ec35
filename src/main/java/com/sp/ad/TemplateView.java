/*
 * Hosts a Google Mobile Ads unified native ad in a template layout. Constructors that take
 * attributes read the template layout from the TemplateView styleable and inflate it into this
 * view. When the view itself comes from XML, onFinishInflate then looks up the template's
 * children, which both setNativeAd and applyStyle use. setNativeAd fills the headline, secondary
 * line, body or star rating, icon and call to action, registers asset views on the
 * UnifiedNativeAdView and hands it the ad last. applyStyle overrides fonts, colours, sizes and
 * backgrounds from a TemplateStyle, then requests a redraw and relayout.
 */
package com.sp.ad;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sp.launcher.R;

public class TemplateView extends FrameLayout {
    /**
     * The layout resource inflated as the template; it defaults to the medium template when the
     * attribute is absent.
     */
    private int styleResId;

    private UnifiedNativeAdView nativeAdView;

    private TextView headlineText;
    private TextView bodyText;
    private TextView storeText;

    private ImageView iconImage;

    private MediaView mediaView;

    private Button callToActionButton;

    private LinearLayout advertiserContainer;
    private LinearLayout secondaryContainer;
    private LinearLayout headlineContainer;
    private LinearLayout callToActionContainer;
    private LinearLayout backgroundContainer;
    private RatingBar ratingBar;

    private UnifiedNativeAd nativeAd;
    /**
     * The last style passed to applyStyle.
     */
    private TemplateStyle style;

    /**
     * Inflates no template, and onFinishInflate is only called when this view is inflated from
     * XML, so the child-view fields stay null. Use a constructor that takes attributes before
     * calling setNativeAd or applyStyle.
     */
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TemplateView(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }


    /**
     * Reads attribute index 0 of the styleable and recycles the array in finally even if the read
     * throws. It then inflates the chosen layout with this view as parent and attaches it.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        final TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        try {
            styleResId = a.getResourceId(0, R.layout.gnt_medium_template_view);
        } finally {
            a.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(this.styleResId, this);
    }

    private static boolean isNullOrEmpty(String param) {
        return param == null || param.isEmpty();
    }

    /**
     * The ad must be non-null, since every asset is read from it before any view is touched.
     */
    public final void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;

        String storeStr = nativeAd.getStore();
        String advertiserStr = nativeAd.getAdvertiser();
        final String headlineStr = nativeAd.getHeadline();
        final String bodyStr = nativeAd.getBody();
        final String ctaStr = nativeAd.getCallToAction();
        final Double starRating = nativeAd.getStarRating();
        final NativeAd.Image icon = nativeAd.getIcon();

        // The headline and call-to-action containers, rather than the text and button inside them,
        // are registered as those asset views.
        nativeAdView.setCallToActionView(callToActionContainer);
        nativeAdView.setHeadlineView(headlineContainer);
        nativeAdView.setMediaView(mediaView);

        // The secondary line shows the store, else the advertiser, else nothing
        boolean b = (!isNullOrEmpty(nativeAd.getStore())) && isNullOrEmpty(nativeAd.getAdvertiser());
        // With a store and no advertiser, the store text view is registered as the store view and
        // shows the store name.
        if (b) {
            nativeAdView.setStoreView(storeText);
            advertiserContainer.setVisibility(View.VISIBLE);
        } else if ((!isNullOrEmpty(nativeAd.getAdvertiser())) && isNullOrEmpty(nativeAd.getStore())
                || (!isNullOrEmpty(nativeAd.getAdvertiser())) && (!isNullOrEmpty(nativeAd.getStore()))) {
            // Any non-empty advertiser wins, even when a store is present. The store text view is
            // then registered as the advertiser view and shows the advertiser, and the body is cut
            // to one line.
            nativeAdView.setAdvertiserView(storeText);
            advertiserContainer.setVisibility(View.VISIBLE);
            bodyText.setLines(1);
            storeStr = advertiserStr;
        } else {
            // With neither value, the secondary line is hidden, the store text is cleared and the
            // body gets three lines.
            advertiserContainer.setVisibility(View.GONE);
            bodyText.setLines(3);
            storeStr = "";
        }

        headlineText.setText(headlineStr);
        storeText.setText(storeStr);
        callToActionButton.setText(ctaStr);

        // A positive rating, such as 4.5, replaces the body with the rating bar on a maximum of 5.
        // A null or zero rating shows the body instead. Only one of the body and the star rating
        // is registered.
        if (starRating != null && starRating > 0.0) {
            bodyText.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setMax(5);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            bodyText.setText(bodyStr);
            bodyText.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
            nativeAdView.setBodyView(bodyText);
        }

        // Without an icon the image is hidden, so a previous ad's icon does not stay visible.
        if (icon != null) {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageDrawable(icon.getDrawable());
        } else {
            iconImage.setVisibility(View.GONE);
        }
        // Called last, after all asset views for this ad have been registered on the ad view.
        nativeAdView.setNativeAd(ad);

    }

    /**
     * Null drawables and typefaces, zero colours and non-positive sizes leave the template's
     * defaults in place.
     */
    public final void applyStyle(TemplateStyle styles) {
        style = styles;
        // The main background is applied first, so any per-text background colours set further
        // down replace it on the headline, body and store text.
        ColorDrawable background = style.getMainBackgroundColor();
        if (background != null) {
            backgroundContainer.setBackgroundDrawable(background);
            headlineText.setBackgroundDrawable(background);
            bodyText.setBackgroundDrawable(background);
            storeText.setBackgroundDrawable(background);
        }

        Typeface primary = style.getPrimaryTextTypeface();
        if (primary != null) {
            headlineText.setTypeface(primary);
        }

        Typeface secondary = style.getSecondaryTextTypeface();
        if (secondary != null) {
            bodyText.setTypeface(secondary);
        }

        Typeface tertiary = style.getTertiaryTextTypeface();
        if (tertiary != null) {
            storeText.setTypeface(tertiary);
        }

        Typeface ctaStyle = style.getCallToActionTextTypeface();
        if (ctaStyle != null) {
            callToActionButton.setTypeface(ctaStyle);
        }

        // A zero colour int, which is transparent black, cannot be chosen here because zero means
        // no override.
        int primaryTextColor = style.getPrimaryTextColor();
        if (primaryTextColor != 0) {
            headlineText.setTextColor(primaryTextColor);
        }

        int secondaryTextColor = style.getSecondaryTextColor();
        if (secondaryTextColor != 0) {
            bodyText.setTextColor(secondaryTextColor);
        }

        int tertiaryTextColor = style.getTertiaryTextColor();
        if (tertiaryTextColor != 0) {
            storeText.setTextColor(tertiaryTextColor);
        }

        int ctaTextColor = style.getCallToActionTextColor();
        if (ctaTextColor != 0) {
            callToActionButton.setTextColor(ctaTextColor);
        }

        // Sizes go through TextView.setTextSize(float), so they are taken as scaled pixels.
        float ctaSize = style.getCallToActionTextSize();
        if (ctaSize > 0) {
            callToActionButton.setTextSize(ctaSize);
        }

        float primarySize = style.getPrimaryTextSize();
        if (primarySize > 0) {
            headlineText.setTextSize(primarySize);
        }

        float secondarySize = style.getSecondaryTextSize();
        if (secondarySize > 0) {
            bodyText.setTextSize(secondarySize);
        }

        float tertiarySize = style.getTertiaryTextSize();
        if (tertiarySize > 0) {
            storeText.setTextSize(tertiarySize);
        }

        ColorDrawable ctaStyleColor = style.getCallToActionBackgroundColor();
        if (ctaStyleColor != null) {
            callToActionButton.setBackgroundDrawable(ctaStyleColor);
        }

        ColorDrawable primaryStyleColor = style.getPrimaryTextBackgroundColor();
        if (primaryStyleColor != null) {
            headlineText.setBackgroundDrawable(primaryStyleColor);
        }

        ColorDrawable secondaryStyleColor = style.getSecondaryTextBackgroundColor();
        if (secondaryStyleColor != null) {
            bodyText.setBackgroundDrawable(secondaryStyleColor);
        }
        ColorDrawable tertiaryStyleColor = style.getTertiaryTextBackgroundColor();
        if (tertiaryStyleColor != null) {
            storeText.setBackgroundDrawable(tertiaryStyleColor);
        }

        // Redraw and relayout are both requested, since new sizes and typefaces can change the
        // measured size.
        invalidate();
        requestLayout();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The ids come from the template inflated in the constructor, which runs before XML
        // inflation calls this method.
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineText = findViewById(R.id.primary);
        bodyText = findViewById(R.id.body);
        secondaryContainer = findViewById(R.id.secondary_container);
        ratingBar = findViewById(R.id.rating_bar);
        // Disabled so the rating bar only displays the ad's rating.
        ratingBar.setEnabled(false);
        storeText = findViewById(R.id.store);
        advertiserContainer = findViewById(R.id.advertiser_container);
        callToActionButton = findViewById(R.id.cta);
        iconImage = findViewById(R.id.icon_image);
        mediaView = findViewById(R.id.medium_media);
        headlineContainer = findViewById(R.id.headline_container);
        callToActionContainer = findViewById(R.id.call_to_action_container);
        backgroundContainer = findViewById(R.id.background);
    }
    
}

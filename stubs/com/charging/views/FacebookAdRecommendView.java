// Stand-in for the charging-screen ad SDK's ad card (com.charging.views): it only remembers what it is bound to; the stand-in SDK delivers no ad or offer to bind.
package com.charging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.charging.model.Offer;
import com.cloudtech.ads.core.CTAdvanceNative;
import com.facebook.ads.NativeAd;

public class FacebookAdRecommendView extends FrameLayout {
    private Offer offer;
    private NativeAd nativeAd;
    private CTAdvanceNative yeahAd;
    private String yeahPlace;
    private int layoutStyle;
    private int iconSize;
    private OnClickListener adClickListener;

    public FacebookAdRecommendView(Context context) {
        super(context);
    }

    public FacebookAdRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindOffer(Offer offer) {
        this.offer = offer;
    }

    public void bindNativeAd(NativeAd nativeAd, Context context) {
        this.nativeAd = nativeAd;
    }

    public void bindYeahAd(CTAdvanceNative ad, String place) {
        this.yeahAd = ad;
        this.yeahPlace = place;
    }

    public void setupViews() {
    }

    public void applyOfferStyle() {
    }

    public void applyYeahStyle() {
    }

    public void setLayoutStyle(int style) {
        this.layoutStyle = style;
    }

    public void setIconSize(int size) {
        this.iconSize = size;
    }

    public void setMargins(int horizontal, int top) {
        setPadding(horizontal, top, horizontal, getPaddingBottom());
    }

    public void setContentMargin(int margin) {
        setPadding(margin, margin, margin, margin);
    }

    public void setAdClickListener(OnClickListener listener) {
        this.adClickListener = listener;
        setOnClickListener(listener);
    }
}

// Stand-in for the charging-screen ad SDK's ad image view (com.charging.views): an image view that remembers its native ad and click listener.
package com.charging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;

public class FBImageView extends ImageView {
    private View.OnClickListener adClickListener;
    private NativeAd nativeAd;

    public FBImageView(Context context) {
        super(context);
    }

    public FBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setAdClickListener(View.OnClickListener listener) {
        this.adClickListener = listener;
    }

    @Override
    public boolean performClick() {
        if (adClickListener != null) {
            adClickListener.onClick(this);
        }
        return super.performClick();
    }
}

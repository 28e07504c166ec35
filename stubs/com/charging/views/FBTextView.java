// Stand-in for the charging-screen ad SDK's ad text view (com.charging.views): a text view that remembers its native ad and click listener.
package com.charging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public class FBTextView extends TextView {
    public View.OnClickListener clickListener;
    private NativeAd nativeAd;

    public FBTextView(Context context) {
        super(context);
    }

    public FBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean performClick() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return super.performClick();
    }
}

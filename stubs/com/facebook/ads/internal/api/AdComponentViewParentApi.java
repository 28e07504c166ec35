// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): the view calls an ad component's parent forwards.
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

public interface AdComponentViewParentApi {
    void addView(View view);
    void addView(View view, int index);
    void addView(View view, ViewGroup.LayoutParams params);
    void addView(View view, int width, int height);
    void addView(View view, int index, ViewGroup.LayoutParams params);
    void onAttachedToWindow();
    void onDetachedFromWindow();
    void bringChildToFront(View child);
    void setLayoutParams(ViewGroup.LayoutParams layoutParams);
    void setMeasuredDimension(int width, int height);
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    void onWindowFocusChanged(boolean hasWindowFocus);
    void onVisibilityChanged(View changedView, int visibility);
}

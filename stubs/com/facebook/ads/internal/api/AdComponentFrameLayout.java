// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): the ad frame whose
// access$N01 methods run the plain FrameLayout behaviour for its parent api. It shows no ad.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdComponentFrameLayout extends FrameLayout {
    public AdComponentFrameLayout(Context context) {
        super(context);
    }

    private void superAddView(View v, int i, ViewGroup.LayoutParams p) { super.addView(v, i, p); }
    private void superAddView(View v, int i) { super.addView(v, i); }
    private void superAddView(View v, ViewGroup.LayoutParams p) { super.addView(v, p); }
    private void superAddView(View v, int w, int h) { super.addView(v, w, h); }
    private void superAddView(View v) { super.addView(v); }

    public static void access$001(AdComponentFrameLayout l, ViewGroup.LayoutParams p) { l.superSetLayoutParams(p); }
    public static void access$101(AdComponentFrameLayout l, int w, int h) { l.superOnMeasure(w, h); }
    public static void access$201(AdComponentFrameLayout l) { l.superOnAttachedToWindow(); }
    public static void access$301(AdComponentFrameLayout l) { l.superOnDetachedFromWindow(); }
    public static void access$401(AdComponentFrameLayout l, int w, int h) { l.setMeasuredDimension(w, h); }
    public static void access$501(AdComponentFrameLayout l, View child) { l.superBringChildToFront(child); }
    public static void access$601(AdComponentFrameLayout l, boolean focus) { l.superOnWindowFocusChanged(focus); }
    public static void access$701(AdComponentFrameLayout l, View v, int visibility) { l.superOnVisibilityChanged(v, visibility); }
    public static void access$801(AdComponentFrameLayout l, View v, int i, ViewGroup.LayoutParams p) { l.superAddView(v, i, p); }
    public static void access$901(AdComponentFrameLayout l, View v) { l.superAddView(v); }
    public static void access$1001(AdComponentFrameLayout l, View v, int i) { l.superAddView(v, i); }
    public static void access$1101(AdComponentFrameLayout l, View v, ViewGroup.LayoutParams p) { l.superAddView(v, p); }
    public static void access$1201(AdComponentFrameLayout l, View v, int w, int h) { l.superAddView(v, w, h); }

    private void superSetLayoutParams(ViewGroup.LayoutParams p) { super.setLayoutParams(p); }
    private void superOnMeasure(int w, int h) { super.onMeasure(w, h); }
    private void superOnAttachedToWindow() { super.onAttachedToWindow(); }
    private void superOnDetachedFromWindow() { super.onDetachedFromWindow(); }
    private void superBringChildToFront(View child) { super.bringChildToFront(child); }
    private void superOnWindowFocusChanged(boolean focus) { super.onWindowFocusChanged(focus); }
    private void superOnVisibilityChanged(View v, int visibility) { super.onVisibilityChanged(v, visibility); }
}

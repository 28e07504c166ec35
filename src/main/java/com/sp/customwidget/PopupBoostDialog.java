/*
 * Shows a dimmed dialog from clear_loading_ad holding a message and a ClearAdCircle drawn at a
 * given sweep angle. startBoost sets sweepAngle and mMessage before show(): onCreate copies the
 * message into its text view, and onAttachedToWindow passes the angle to the circle. onCreate
 * makes the window background transparent, halves the decor's side padding and zeroes the root's
 * side margins. On attach the circle starts and the root scales to full size over 450 ms.
 */
package com.sp.customwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.launcher.R;

public class PopupBoostDialog extends Dialog implements DialogInterface.OnDismissListener {
    private RelativeLayout mClearAdTitle;
    private ClearAdCircle mClearAdCircle;
    private View mLoadingContainer;
    private ViewGroup mContainerView;
    private ViewGroup mRootView;
    private View mAdGuideContainer;
    long createMillis;
    /**
     * Used as the default when the dialog is shown without going through startBoost.
     */
    protected float sweepAngle = 270;
    protected String mMessage = "";

    public PopupBoostDialog(@NonNull Context context) {
        super(context);
    }

    public PopupBoostDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The activity must be able to host a dialog; the HoloLightAlertDialog style supplies the
     * theme.
     */
    public static void startBoost(Activity activity, String lable, float angle) {
        PopupBoostDialog mPopupBoostDialog = new PopupBoostDialog(activity, R.style.HoloLightAlertDialog);
        mPopupBoostDialog.sweepAngle = angle;
        mPopupBoostDialog.mMessage = lable;
        mPopupBoostDialog.show();
    }

    public PopupBoostDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onAttachedToWindow() {
        Context context = getContext();
        Resources res = context.getResources();

        if (mClearAdCircle != null) {
            mClearAdCircle.setCurrentSweepAngle(sweepAngle);
        }
        // Relies on onCreate having found the views; show() creates the dialog before its window
        // is attached.
        mContainerView.setBackgroundColor(Color.TRANSPARENT);

        Drawable d = res.getDrawable(R.drawable.clear_ad_title_bg);
        if (mClearAdTitle != null) {
            mClearAdTitle.setBackground(d);
        }
        if (mClearAdCircle != null)
            mClearAdCircle.startCleared();

        // Animates root_layout to full scale from whatever scale the layout gives it.
        mRootView.animate().scaleX(1).scaleY(1).setDuration(450).start();

        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        Resources res = context.getResources();
        setContentView(R.layout.clear_loading_ad);

        mRootView = findViewById(R.id.root_layout);
        mContainerView = mRootView.findViewById(R.id.container);
        mAdGuideContainer = mRootView.findViewById(R.id.guide_container);
        mClearAdTitle = findViewById(R.id.clear_circle_container);
        TextView message = findViewById(R.id.clean_circle_message);
        mClearAdCircle = findViewById(R.id.clear_circle_icon);
        if (mClearAdCircle != null) {
            mClearAdCircle.setCenterTextColor(res.getColor(R.color.text_gary_color));
        }
        if (message != null) {
            message.setText(mMessage);
        }
        createMillis = System.currentTimeMillis();
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.9f);
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // A transparent decor leaves only the 0.9 dim behind the content.
                decorView.setBackgroundDrawable(new ColorDrawable(0));
                // Halves the left and right padding and keeps the top and bottom, so the content
                // can reach closer to the screen edges.
                decorView.setPadding(decorView.getPaddingLeft() / 2, decorView.getPaddingTop(), decorView.getPaddingRight() / 2, decorView.getPaddingBottom());
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mRootView.getLayoutParams();
                if (mlp != null) {
                    mlp.leftMargin = 0;
                    mlp.rightMargin = 0;
                    mRootView.setLayoutParams(mlp);
                }
            }
        }
        setOnDismissListener(this);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mClearAdCircle != null) {
            mClearAdCircle.startCleared();
        }
    }
}

package com.liblauncher.launcherguide;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.launcher.R;

/**
 * Shown over the system's home chooser: tells the user to pick this launcher and "Always", with
 * GuideSetDefaultView acting it out. A touch anywhere closes it.
 */
public class GuideSetDefaultActivity extends Activity {
    public TextView hintView;
    public GuideSetDefaultView guideView;
    public ObjectAnimator slideAnimator;
    public ObjectAnimator fadeAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float d = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x99000000);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding((int) (24 * d), (int) (24 * d), (int) (24 * d), (int) (24 * d));
        hintView = new TextView(this);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(18);
        hintView.setText(R.string.guide_set_default_hint);
        hintView.setAlpha(0f);
        panel.addView(hintView);
        guideView = new GuideSetDefaultView(this);
        panel.addView(guideView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (160 * d)));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(panel, lp);
        setContentView(root);
        slideAnimator = ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, 200 * d, 0f).setDuration(400);
        fadeAnimator = ObjectAnimator.ofFloat(hintView, View.ALPHA, 0f, 1f).setDuration(400);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hintView.setAlpha(1f);
        slideAnimator.start();
        fadeAnimator.start();
        guideView.startGuide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP)
            finish();
        return true;
    }
}

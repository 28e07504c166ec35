/*
 * Folder background frame that holds a help container and its text, both found by id after
 * inflation. setAlphaAnimated fades the container to fully opaque or fully transparent, or sets
 * that alpha directly when not animated.
 */
package com.sp.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.launcher.R;

public class FolderBgView extends FrameLayout {
    public LinearLayout helpContainer;
    public TextView helpText;

    public FolderBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.helpContainer = findViewById(R.id.folder_bg_help_container);
        this.helpText = findViewById(R.id.folder_bg_help_text);
    }

    public final void setAlphaAnimated(int duration, boolean isVisible, boolean animated) {
        float alpha = isVisible ? 1 : 0;
        // A duration of zero or less falls back to 300 ms, for example when a caller passes 0.
        if (duration <= 0) {
            duration = 0x12c;
        }
        if (animated) {
            helpContainer.animate()
                    .alpha(alpha).setDuration(duration)
                    .start();
        } else {
            helpContainer.setAlpha(alpha);
        }
    }
}

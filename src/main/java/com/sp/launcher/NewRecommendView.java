package com.sp.launcher;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class NewRecommendView extends RelativeLayout {

    public NewRecommendView(Context context) {
        super(context);
    }

    public NewRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NewRecommendView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Back is not consumed here: the close broadcast goes out and the event still takes the normal
     * dispatch path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the press, not the release, sends the broadcast, so one back tap sends it once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // back pressed: ask for the recommendation view to be closed
                Intent intent = new Intent();
                intent.setAction("com.sp.launcher.ACTION_CLOSE_NEW_RECOMMEND");
                getContext().sendBroadcast(intent);
            }
        }
        return super.dispatchKeyEvent(event);
    }
}

package com.liblauncher.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideSetDefaultActivityTest {
    @Test
    public void theGuideActsItOutAFewTimesAndATouchClosesIt() {
        GuideSetDefaultActivity activity = Robolectric.buildActivity(GuideSetDefaultActivity.class).setup().get();
        assertEquals(2, activity.guideView.repeatCount);
        // Each run takes 1.1 s and the next starts 1 s later: two repeats, then it stops.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0, activity.guideView.repeatCount);
        assertTrue(!activity.guideView.animatorSet.isRunning());
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(activity.isFinishing());
    }
}

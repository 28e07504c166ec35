package com.sp.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.ActivityCallbacks;
import unnamed.PatternCell;
import unnamed.ResultKt;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {
    private LockPatternView view;
    /** Compares each drawn pattern with the stored one, as the unlock screen's listener does. */
    private final ArrayList<Boolean> verdicts = new ArrayList<>();
    private final String stored = "01258"; // top row, then down the right column

    @Before
    public void setUp() {
        view = new LockPatternView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        view.onPatternListener = new ActivityCallbacks() {
            @Override public void onReset() { }
            @Override public void cancelPendingReset() { }
            @Override public void onPatternCompleted(ArrayList list) {
                verdicts.add(ResultKt.encodePattern(list).equals(stored));
            }
        };
    }

    /** Draws through the centres of the given cells (row, column pairs) of the 100 px cells. */
    private void draw(int... rowsAndColumns) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < rowsAndColumns.length; i += 2) {
            float x = rowsAndColumns[i + 1] * 100 + 50, y = rowsAndColumns[i] * 100 + 50;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
        int last = rowsAndColumns.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 99, MotionEvent.ACTION_UP,
                rowsAndColumns[last + 1] * 100 + 50, rowsAndColumns[last] * 100 + 50, 0));
    }

    @Test
    public void theRightPatternIsAcceptedAndAWrongOneRefused() {
        draw(0, 0, 0, 1, 0, 2, 1, 2, 2, 2);
        draw(0, 0, 1, 1, 2, 2, 2, 1);
        assertEquals(2, verdicts.size());
        assertTrue(verdicts.get(0));
        assertFalse(verdicts.get(1));
    }

    @Test
    public void aStrokeOverAMiddleCellTakesItAndTheStateSurvivesAParcel() {
        draw(0, 0, 0, 2); // passes over (0,1)
        assertEquals("012", ResultKt.encodePattern(view.pattern));
        Parcelable state = view.onSaveInstanceState();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LockPatternView.SavedState back = (LockPatternView.SavedState) new SavedStateCreator().createFromParcel(parcel);
        assertEquals("012", back.serializedPattern);
        assertEquals(PatternCell.of(0, 1), ResultKt.parsePattern(back.serializedPattern).get(1));
    }
}

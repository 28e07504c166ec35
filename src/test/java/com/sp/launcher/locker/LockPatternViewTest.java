package com.sp.launcher.locker;

import static com.sp.launcher.HiddenAppsTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.sp.launcher.HiddenAppsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.PatternCell;
import unnamed.ResultKt;

/** The pattern grid of the pattern screen, drawn on with the finger. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockPatternViewTest {
    /** The colour the view shows at the centre of the cell (row, column). */
    private static int colourAt(LockPatternView view, int row, int column) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(column * view.getWidth() / 3 + view.getWidth() / 6, row * view.getHeight() / 3 + view.getHeight() / 6);
    }

    @Test
    public void theDotsDrawnLightUpAndATooShortPatternIsRefusedInRed() {
        ChooseLockPattern choose = HiddenAppsTest.chooseLockPattern();
        LockPatternView view = choose.lockPatternView;
        int untouched = colourAt(view, 2, 0);
        draw(view, 0, 0, 0, 1, 0, 2, 1, 2);
        // Taken: each drawn dot stands out from the screen and from the dots not drawn.
        int drawn = colourAt(view, 0, 1);
        assertNotEquals(untouched, drawn);
        assertNotEquals(Color.WHITE, drawn);
        assertEquals(untouched, colourAt(view, 2, 0));

        choose.footerLeftButton.performClick();
        draw(view, 0, 0, 0, 1, 0, 2);
        assertEquals("Connect at least 4 dots. Try again.", choose.headerText.getText().toString());
        int refused = colourAt(view, 0, 1);
        assertNotEquals(drawn, refused);
        assertNotEquals(untouched, refused);
    }

    @Test
    public void aStrokeOverAMiddleCellTakesItAndTheStateSurvivesAParcel() {
        LockPatternView view = HiddenAppsTest.chooseLockPattern().lockPatternView;
        draw(view, 0, 0, 0, 2); // passes over (0,1)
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

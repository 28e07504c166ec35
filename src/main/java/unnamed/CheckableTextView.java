/*
 * A TextView that acts as a Checkable and draws mCheckMark in its top-right corner while checked.
 * A click toggles the state and redraws. A one-shot lock makes the next toggle uncheck instead of
 * flip. mCheckMark must be assigned before the view is sized or drawn checked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.Checkable;
import android.widget.TextView;

public final class CheckableTextView extends TextView implements Checkable {
    public boolean mChecked;
    /**
     * When set, the next toggle forces the view unchecked and clears this flag, whatever the
     * current state.
     */
    public boolean mLocked;

    public Drawable mCheckMark;

    public CheckableTextView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The mark is drawn after the text so that it appears on top.
        if (mChecked) mCheckMark.draw(canvas);
    }

    @Override
    public final boolean isChecked() {
        return mChecked;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        super.onSizeChanged(width, height, oldwidth, oldheight);
        Drawable drawable = mCheckMark;
        // Pins the mark to the top-right corner; for a width of 200 and an intrinsic width of 24,
        // the bounds span x 176 to 200.
        int width2 = getWidth() - drawable.getIntrinsicWidth();
        drawable.setBounds(width2, 0, getWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public final boolean performClick() {
        // Toggles before super, so click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public final void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    public final void toggle() {
        if (mLocked) {
            mLocked = false;
            mChecked = false;
        } else {
            // XOR with true flips the value.
            mChecked ^= true;
        }
        invalidate();
    }
}

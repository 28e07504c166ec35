/*
 * Touch listener whose kind picks where events go: 0 hands them to a DragStartHelper and returns
 * its result, 1 feeds a ScaleGestureDetector, and any other kind passes them to SearchView.c with
 * the stored search view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class TouchListenerAdapter implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ((DragStartHelper) this.target).onTouch(view, motionEvent);
            case 1:
                ScaleGestureDetector detector = (ScaleGestureDetector) this.target;
                detector.onTouchEvent(motionEvent);
                // Kind 1 always consumes the event, whatever the detector recognized.
                return true;
            default:
                return SearchView.c((SearchView) this.target, view, motionEvent);
        }
    }
}

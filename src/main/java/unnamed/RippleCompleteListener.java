package unnamed;

import com.example.search.view.RippleView;

/** Told when a RippleView's ripple, started by a tap, has run its course. */
public interface RippleCompleteListener {
    void onComplete(RippleView rippleView);
}

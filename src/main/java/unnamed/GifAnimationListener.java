package unnamed;

import pl.droidsonroids.gif.AnimationListener;

/** Listener GifView attaches to each GIF it shows; a finished loop needs no action. */
public final class GifAnimationListener implements AnimationListener {

    @Override
    public final void onAnimationCompleted(int loopNumber) {
    }
}

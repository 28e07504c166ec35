package unnamed;

import java.util.ArrayList;

/**
 * The unlock screen's pattern listener (ActivityDelegate): its own names for the events of
 * PatternListener.
 */
public interface ActivityCallbacks extends PatternListener {
    void onReset();

    void cancelPendingReset();

    void onPatternCompleted(ArrayList list);

    @Override
    default void resetPatternView() {
        cancelPendingReset();
        onReset();
    }

    @Override
    default void cancelPendingUpdate() {
        cancelPendingReset();
    }

    @Override
    default void onPatternEntered(ArrayList pattern) {
        onPatternCompleted(pattern);
    }
}

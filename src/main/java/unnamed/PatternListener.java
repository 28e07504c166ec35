package unnamed;

import java.util.ArrayList;

/**
 * What LockPatternView tells its owner: a pattern is being drawn, it was cleared, it was finished.
 */
public interface PatternListener {
    /** A finger went down on the grid and a new pattern is being drawn. */
    void resetPatternView();

    /** The drawn pattern was cleared. */
    void cancelPendingUpdate();

    /** The finger was lifted: the cells, in the order they were drawn. */
    void onPatternEntered(ArrayList pattern);
}

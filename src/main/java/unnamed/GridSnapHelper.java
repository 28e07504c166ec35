package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Makes an option grid with several pages stop on whole pages when flung. */
public final class GridSnapHelper extends PagerSnapHelper {
}

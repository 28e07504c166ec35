package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher the views hand their off-main-thread work (bitmap math, file reads) to. */
public final class BackgroundDispatcher {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private BackgroundDispatcher() {
    }
}

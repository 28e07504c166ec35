package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class AppConstants {
    /** The dispatcher background work runs on (kotlinx's Dispatchers.Default). */
    public static final CoroutineDispatcher DEFAULT_VALUE = Dispatchers.getDefault();

    static {
        // Reads DefaultsBase.DEFAULT_INDEX when this class initialises; the value is discarded.
        int i = DefaultsBase.DEFAULT_INDEX;
    }
}

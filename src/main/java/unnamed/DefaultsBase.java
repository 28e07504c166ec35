/*
 * Abstract coroutine dispatcher base that holds a constant index of zero.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DefaultsBase extends CoroutineDispatcher {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}

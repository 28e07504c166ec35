/*
 * Combines CheckableItemBase with SourceCallback, forwarding the parent coroutine context and
 * completion flag unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class CheckableItemBase2 extends CheckableItemBase implements SourceCallback {
    public CheckableItemBase2(
            CoroutineContext parent,
            boolean completeScope
    ) {
        super(parent, completeScope);
    }
}

/*
 * A flow that can produce a copy of itself with a given coroutine context, buffer capacity and
 * overflow policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ContextualFactory extends Flow {
    Flow createFrom(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}

package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow that can be rebuilt with another context, buffer capacity and overflow policy.
 */
public interface ContextualFactory extends Flow {
    Flow createFrom(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}

package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Resumes a suspended computation. The result is an untyped Object, so implementations must check
 * or cast it. It is Kotlin's Continuation, so Kotlin's coroutine classes take it.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
   @Override
   CoroutineContext getContext();

   @Override
   void resumeWith(Object result);
}

package unnamed;

/**
 * Resumes a suspended computation. The result is an untyped Object, so implementations must check
 * or cast it.
 */
public interface Continuation<T> {
   CoroutineContext2 getContext();

   void resumeWith(Object result);
}

/*
 * All the work happens in the static initializer, which runs once when the class is first used;
 * mode is always 0 afterwards.
 */
package unnamed;

// Builds the artificial stack frame and the class names used for coroutine stack-trace recovery.
public abstract class CoroutineTraceNames {
    public static final int mode;

    static {
        mode = 0;
        Exception exception = new Exception();
        String simpleName = MiscUtils.class.getSimpleName();

        StackTraceElement[] stack = exception.getStackTrace();
        StackTraceElement stackValue = stack[0];
        // The frame borrows the file name and line number of the first element of a new
        // exception's stack trace.
        StackTraceElement boundary = new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackValue.getFileName(), stackValue.getLineNumber());

        String fallback = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        Object canonicalName;
        try {
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable th) {
            canonicalName = new DownloadFailure(th);
        }
        // A throwable from getCanonicalName is wrapped in DownloadFailure so that exceptionOrNull
        // can detect it, and the literal class name is used instead. The same pattern repeats
        // below.
        if (ResultUtils.exceptionOrNull(canonicalName) != null) canonicalName = fallback;

        fallback = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        Object canonicalName2;
        try {
            canonicalName2 = CoroutineTraceNames.class.getCanonicalName();
        } catch (Throwable th) {
            canonicalName2 = new DownloadFailure(th);
        }
        if (ResultUtils.exceptionOrNull(canonicalName2) != null) canonicalName2 = fallback;
    }

}

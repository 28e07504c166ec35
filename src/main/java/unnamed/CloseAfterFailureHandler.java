/*
 * A one-argument Kotlin function that ignores its argument and closes the given closeable while
 * holding the archive source's monitor, so the close cannot overlap other code synchronized on
 * that object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseAfterFailureHandler extends KotlinFunctionBase implements Function1 {
    public final ArchiveSource lock;
    public final Closeable2 closeable;

    public CloseAfterFailureHandler(ArchiveSource lock, Closeable2 closeable) {
        super(1);
        this.lock = lock;
        this.closeable = closeable;
    }

    @Override
    public final Object invoke(Object error) {
        ArchiveSource lock = this.lock;
        Closeable2 closeable = this.closeable;
        synchronized (lock) {
            closeable.close();
        }

        return Unit.INSTANCE;
    }
}

/*
 * Kotlin one-argument callback that ignores its argument, sets hasErrors on the shared
 * ArchiveSource and returns Unit, so it fits wherever a Function1 error hook is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.IOException;

public final class IoErrorHandler extends KotlinFunctionBase implements Function1 {
    public final ArchiveSource state;

    public IoErrorHandler(ArchiveSource archiveSource) {
        super(1);
        this.state = archiveSource;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] emptyBytes = IoUtils.EMPTY_BYTES;
        this.state.hasErrors = true;
        return Unit.INSTANCE;
    }
}

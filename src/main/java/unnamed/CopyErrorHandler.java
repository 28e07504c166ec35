package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

/** copyRecursively's default error handler: the first error of a copy is thrown to its caller. */
public final class CopyErrorHandler implements Function2<File, IOException, OnErrorAction> {
    public static final CopyErrorHandler INSTANCE = new CopyErrorHandler();

    private CopyErrorHandler() {
    }

    @Override
    public OnErrorAction invoke(File file, IOException exception) {
        throw CopyErrorHandler.<RuntimeException>sneakyThrow(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

/*
 * Wraps another FileSource2 and passes open and close straight to it; toString shows the Kotlin
 * simple class name followed by the wrapped source in parentheses.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class DelegatingFileSource extends FileSource2 {
    public final FileSource2 delegate;

    public DelegatingFileSource(FileSource2 fileSource) {
        // getClass() throws NullPointerException here for a null source, so the failure shows at
        // construction rather than on the first open.
        fileSource.getClass();
        this.delegate = fileSource;
    }

    @Override // java.lang.AutoCloseable, unnamed.FileSource2
    public final void close() {
        this.delegate.close();
    }

    @Override // unnamed.FileSource2
    public final FileResponse open(FileRequest fileRequest) throws FileNotFoundException {
        return this.delegate.open(fileRequest);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ClassNameUtils.getOrCreateKotlinClass(DelegatingFileSource.class).getSimpleName() + "(" + this.delegate + ")";
    }
}

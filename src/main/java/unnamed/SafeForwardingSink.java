/*
 * Forwards writes, flushes and closes to a delegate sink, passing any IOException to errorHandler
 * instead of throwing. After the first failure, closed is true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import okio.Buffer;

import java.io.IOException;

public final class SafeForwardingSink extends ForwardingSink {
    public boolean closed;
    public final Function1 errorHandler;

    public SafeForwardingSink(DataSink dataSink, Function1 function1) {
        super(dataSink);
        this.errorHandler = function1;
    }

    @Override
    public final void close() {
        // closed is set only by a failure. After a successful close it stays false, so a second
        // call closes the delegate again.
        if (this.closed) {
            return;
        }
        try {
            // makes the IOException handler below legal
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            // closed is set before the handler runs, so a handler that calls back in sees a no-op.
            this.closed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (this.closed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.closed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void write(Buffer buffer2, long j) {
        buffer2.getClass();
        if (this.closed) {
            // Consumes the bytes as if written, so the caller's buffer still drains.
            buffer2.skip(j);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            this.delegate.write(buffer2, j);
        } catch (IOException e) {
            this.closed = true;
            this.errorHandler.invoke(e);
        }
    }
}

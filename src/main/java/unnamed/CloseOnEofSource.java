package unnamed;

import okio.Buffer;
import okio.Source;

import java.io.IOException;

/**
 * A Source that reads from another source and copies every chunk it reads into a buffer. When the
 * upstream ends the buffer is closed; when reading fails, or when closing cannot discard the rest
 * of the upstream in time, the {@link AbortCallback} is told to abort.
 */
public final class CloseOnEofSource implements Source {
    public final Source source;
    public final AbortCallback callback;
    public final Buffer buffer;
    public boolean closed = false;

    public CloseOnEofSource(Source source, AbortCallback callback, Buffer buffer) {
        this.source = source;
        this.callback = callback;
        this.buffer = buffer;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            long bytesRead;
            try {
                bytesRead = source.read(sink, byteCount);
            } catch (Exception e) {
                // Only an IOException aborts, and only once. The closed flag stops a later read or
                // close from aborting again.
                if (e instanceof IOException && !closed) {
                    closed = true;
                    callback.onAbort();
                }
                throw e;
            }
            if (bytesRead == -1) {
                if (!closed) {
                    closed = true;
                    buffer.close();
                }
                return -1;
            }
            // The range starts at sink.size - bytesRead, which is where this read's bytes begin.
            // For example, size 10000 after reading 8192 gives offset 1808.
            sink.copyTo(buffer, sink.size() - bytesRead, bytesRead);
            buffer.emit();
            return bytesRead;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            boolean discarded = false;
            try {
                // Draining upstream with a limit of 100 lets read reach -1 and close the buffer
                // normally. If draining does not finish, the copy is aborted instead.
                discarded = IoUtils.discard(this, 100);
            } catch (Exception e) {
                // An I/O failure while discarding counts as not discarded
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            if (!discarded) {
                closed = true;
                callback.onAbort();
            }
        }
        // Upstream is closed in every case, even after end of input or an abort.
        source.close();
    }

    // Lets checked exceptions pass through read without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

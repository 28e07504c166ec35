/*
 * Sink interface that takes data from an okio Buffer and offers flush, close and a timeout
 * accessor.
 */
package unnamed;

import okio.Buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface ChunkSink extends Closeable, Flushable {

    SinkTimeout timeout();

    @Override
    void close();

    @Override
    void flush();

    void write(Buffer buffer2, long j);
}

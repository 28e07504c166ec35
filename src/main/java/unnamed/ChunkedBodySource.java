/*
 * Reads an HTTP/1.1 body sent with chunked transfer encoding, on top of ChunkedSourceBase. read
 * alternates between parsing a chunk-size line (a hex length plus optional extensions after ';')
 * and copying chunk data through the base read, tracking the bytes left in bytesInChunk. A
 * zero-length chunk ends the body. The trailer header lines that follow are then collected and
 * passed to HeaderParser.receiveHeaders with the request headers, and the exchange is finished.
 * close drains whatever was left unread, and cancels the connection if that fails.
 */
package unnamed;

import okio.Buffer;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class ChunkedBodySource extends ChunkedSourceBase {
    /**
     * Bytes left in the current chunk. -1 means no chunk-size line has been read yet; 0 means the
     * chunk's data is used up and its closing line is still pending.
     */
    public long bytesInChunk;
    public final CacheKeyInput headers;
    /**
     * Cleared once the terminating zero-size chunk has been read; every later read then returns
     * -1.
     */
    public boolean hasMoreChunks;
    public final IconMetrics exchange;

    public ChunkedBodySource(IconMetrics exchange, CacheKeyInput headers) {
        super(exchange);
        headers.getClass();
        this.exchange = exchange;
        this.headers = headers;
        bytesInChunk = -1L;
        hasMoreChunks = true;
    }

    @Override
    public void close() {
        if (closed)
            return;
        // A body not read to its end is drained through IoUtils.discard, and an IOException there
        // counts as failure. On failure the connection is cancelled and the exchange finished, so
        // the unread bytes are not left on it.
        if (hasMoreChunks) {
            byte[] skipBuffer = IoUtils.skipBuffer;
            TimeUnit.MILLISECONDS.getClass();
            boolean bool = false;
            try {
                if (false) {
                    throw (IOException) null;
                }
                bool = IoUtils.discard(this, 100);
            } catch (IOException e) {
            }
            if (!bool) {
                ((Connection) this.exchange.connection).cancel();
                finishExchange();
            }
        }
        closed = true;
    }


    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            LineSource source = (LineSource) this.exchange.source;
            sink.getClass();
            if (closed) {
                CompatHelper.throwIllegalState(String.valueOf("closed"));
                return 0L;
            }

            if (!hasMoreChunks)
                return -1L;
            long bytesInChunkDraw = this.bytesInChunk;
            // A new size line is due both before the first chunk (-1) and after a chunk is used up
            // (0). In the second case the line ending the previous chunk's data is consumed first.
            if (bytesInChunkDraw == 0L || bytesInChunkDraw == -1L) {
                if (this.bytesInChunk != -1L)
                    source.readLine();
                try {
                    this.bytesInChunk = source.readHexLong();
                    String w = StringUtils.trim(source.readLine()).toString();
                    // A line "1a;name=v" gives size 26 and passes, while "1a x" leaves the
                    // remainder "x", which has no ';' and so is rejected, as is any negative size.
                    if (this.bytesInChunk < 0L || (w.length() > 0 && !TextHelpers.contains(w, ";", false)))
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesInChunk + w + "\"");
                } catch (NumberFormatException e) {
                    // A size that is not valid hex is reported as a ProtocolException instead.
                    throw new ProtocolException(e.getMessage());
                }
                if (this.bytesInChunk == 0L) {
                    hasMoreChunks = false;
                    HeaderReader1 reader = (HeaderReader1) this.exchange.headerReader;
                    reader.getClass();
                    HeaderBuilder builder = new HeaderBuilder(3);
                    // Trailer lines are collected until an empty line. reader.position is lowered
                    // by each line's length and passed to the next readUtf8Line call.
                    while (true) {
                        String line = ((LineSource) reader.headerInput).readUtf8Line(reader.position);
                        reader.position -= line.length();
                        if (line.length() == 0) {
                            this.exchange.trailers = builder.build();
                            Registry registry = (Registry) this.exchange.registry;
                            registry.getClass();
                            BitmapHolder key = (BitmapHolder) registry.key;
                            Headers trailers = (Headers) this.exchange.trailers;
                            trailers.getClass();
                            HeaderParser.receiveHeaders(key, (CacheKeyInput) this.headers, (Headers) trailers);
                            finishExchange();
                            break;
                        }
                        builder.add(line);
                    }
                }
                if (!hasMoreChunks)
                    return -1L;
            }

            // Reads at most byteCount and 8192 bytes, and never past the current chunk.
            bytesInChunkDraw = Math.min(Math.min(byteCount, 8192L), this.bytesInChunk);
            // With 10000 bytes left in the chunk and a byteCount of 16384, the request is capped
            // at 8192, leaving at least 1808 bytes for later calls.
            long bytesRead = super.read(sink, bytesInChunkDraw);
            // If the source ends in the middle of a chunk, the body is truncated: the connection
            // is cancelled and the exchange finished before the ProtocolException is thrown.
            if (bytesRead == -1L) {
                ((Connection) this.exchange.connection).cancel();
                ProtocolException exc = new ProtocolException("unexpected end of stream");
                finishExchange();
                throw exc;
            }
            this.bytesInChunk -= bytesRead;
            return bytesRead;
        } catch (Throwable t) {
            // rethrows checked exceptions without declaring them
            throw rethrow(t);
        }
    }

    /**
     * The compiler infers T as an unchecked type, so the cast lets any Throwable leave unchanged.
     * Callers write throw rethrow(t) only to satisfy flow analysis, since this method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

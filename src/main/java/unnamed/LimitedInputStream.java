/*
 * Input stream wrapper that, after mark, lets reads and skips take at most the readLimit bytes
 * given to mark. remaining holds the bytes still allowed, and Integer.MIN_VALUE means no mark is
 * active. mark sets the limit and reset makes the stream unlimited again. Each read or skip first
 * asks clampToLimit how much it may take, then deducts the amount actually moved through
 * consumeLimit.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
   /**
    * With this no-limit marker in place, every call passes straight through until mark is called.
    */
   public int remaining = Integer.MIN_VALUE;

   public LimitedInputStream(SourceInputStream source) {
      super(source);
   }

   // Returns -1 when the marked limit is used up, otherwise the request capped at the limit
   public final long clampToLimit(long requested) {
      int limit = this.remaining;
      if (limit == 0) {
         return -1L;
      }
      // For example, with 5 bytes left a request for 8 returns 5, and a request for 3 returns 3.
      return limit != Integer.MIN_VALUE && requested > limit ? limit : requested;
   }

   @Override
   public final int available() throws IOException {
      int limit = this.remaining;
      if (limit == Integer.MIN_VALUE) {
         return super.available();
      }
      return Math.min(limit, super.available());
   }

   public final void consumeLimit(long consumed) {
      int limit = this.remaining;
      // An end-of-stream result of -1 deducts nothing. With a limit of 5, reading 3 bytes leaves
      // 2.
      if (limit != Integer.MIN_VALUE && consumed != -1L) {
         this.remaining = (int) (limit - consumed);
      }
   }

   @Override
   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.remaining = readLimit;
   }

   @Override
   public final int read() throws IOException {
      if (this.clampToLimit(1L) == -1L) {
         return -1;
      }
      int read = super.read();
      this.consumeLimit(1L);
      return read;
   }

   @Override
   public final synchronized void reset() throws IOException {
      super.reset();
      this.remaining = Integer.MIN_VALUE;
   }

   @Override
   public final long skip(long count) throws IOException {
      long allowed = this.clampToLimit(count);
      if (allowed == -1L) {
         // Returns 0 instead of -1 because skip reports a byte count, not end of stream.
         return 0L;
      }
      long skipped = super.skip(allowed);
      this.consumeLimit(skipped);
      return skipped;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      // length is an int, so the clamped value always fits back into an int.
      int allowed = (int) this.clampToLimit(length);
      if (allowed == -1) {
         return -1;
      }
      int read = super.read(buffer, offset, allowed);
      this.consumeLimit(read);
      return read;
   }
}

/*
 * Converts raw data into a loader chosen by `kind`: 0 reads a ByteBuffer from position 0, 1 wraps
 * any object unchanged, and other kinds wrap a ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BufferLoaderFactory implements TypeConverter {
  public final int kind;
  public BufferLoaderFactory(int kind)
  {
    this.kind = kind;
  }

  @Override
  public final DataLoader convert(Object data)
  {
    switch (kind) {
      case 0:
        ByteBuffer buffer = (ByteBuffer) data;
        return new ByteBufferReader(buffer, 0);
      case 1:
        return new ValueHolder(data);
      default:
          final ParcelFileDescriptor pfd = (ParcelFileDescriptor) data;
          return new ComponentTask(pfd);
    }
  }

  @Override
  public final Class getTargetType()
  {
    switch (kind) {
      case 0:
        return ByteBuffer.class;
      case 1:
        // Kind 1 accepts any object, so it has no single target type to report.
        throw new UnsupportedOperationException("Not implemented");
      default:
      return ParcelFileDescriptor.class;
    }
  }
}

/*
 * Converts an InputStream into a new ComponentTask that is given this factory's buffer pool on
 * each call; any argument that is not an InputStream throws ClassCastException.
 */
package unnamed;

import java.io.InputStream;

public final class StreamLoaderFactory implements TypeConverter {
    public final BufferPool bufferPool;

    public StreamLoaderFactory(BufferPool bufferPool) {
        this.bufferPool = bufferPool;
    }

    @Override
    public final ConverterResult convert(Object object) {
        InputStream stream = (InputStream) object;
        return new ComponentTask(stream, bufferPool);
    }

    @Override
    public final Class getTargetType() {
        return InputStream.class;
    }
}

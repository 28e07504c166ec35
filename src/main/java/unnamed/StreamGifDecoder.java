/*
 * Glide decoder for GIFs that arrive as an InputStream. isGif accepts a source only when animation
 * is not disabled and the header parsers report GIF. decode reads the whole stream into memory and
 * passes it, wrapped in a ByteBuffer, to the buffer-based GIF decoder.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ImageDecoder {
    public final GifBufferDecoder bufferDecoder;
    public final ArrayPool arrayPool;
    public final ArrayList parsers;

    public StreamGifDecoder(ArrayList parsers, GifBufferDecoder bufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean isGif(Object source, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // The disableAnimation check comes first, so with animation disabled the header parsers
        // never touch the stream.
        if (!((Boolean) options.get(GifOptions.disableAnimation)).booleanValue() && CoreUtils.getImageType(this.parsers, inputStream, this.arrayPool) == ImageHeaderParser$ImageType.GIF) {
            return true;
        }
        return false;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        InputStream inputStream = (InputStream) source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] data = null;
        try {
            byte[] buffer = new byte[16384];
            // Reads in 16 KiB chunks until read returns -1, and the output stream grows as needed.
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArrayOutputStream.flush();
                    data = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (IOException e) {
            // This only asks whether WARN logging is on and writes no message; data stays null, so
            // any bytes already read are dropped.
            Log.isLoggable("StreamGifDecoder", 5);
        }
        // A null result tells the caller the stream could not be read.
        if (data == null) {
            return null;
        }
        return this.bufferDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }
}

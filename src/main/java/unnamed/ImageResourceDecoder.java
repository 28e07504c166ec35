/*
 * Decodes images for Glide from either a ByteBuffer (kind 0) or a ParcelFileDescriptor (any other
 * kind). Both paths wrap the input in an AnimationTracker with the owning Downsampler's parsers
 * and array pool. They then hand it to that Downsampler's decode with the default profile cache.
 * canHandle accepts every input for both kinds.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageResourceDecoder implements ImageDecoder {

    public final int kind;

    public final Downsampler owner;

    /**
     * The kind is fixed at construction. The owner supplies the parsers, the pool and the decode
     * step.
     */
    public ImageResourceDecoder(Downsampler downsampler, int i) {
        this.kind = i;
        this.owner = downsampler;
    }

    @Override
    public final boolean canHandle(Object obj, Options options) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                // The input must be a ByteBuffer here, otherwise the cast throws
                // ClassCastException.
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                int bufferSize = ImageConstants.bufferSize;
                ByteBufferSource byteBufferSource = new ByteBufferSource(byteBuffer);
                ProfileCache profileCache = Downsampler.DEFAULT_PROFILE_CACHE;
                Downsampler downsampler = this.owner;
                return downsampler.decode(
                        new AnimationTracker(byteBufferSource, downsampler.parsers, downsampler.arrayPool),
                        width,
                        height,
                        options,
                        profileCache);
            default:
                // Any non-zero kind expects a ParcelFileDescriptor input.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                Downsampler downsampler2 = this.owner;
                return downsampler2.decode(
                        new AnimationTracker(parcelFileDescriptor, downsampler2.parsers, downsampler2.arrayPool),
                        width,
                        height,
                        options,
                        Downsampler.DEFAULT_PROFILE_CACHE);
        }
    }
}

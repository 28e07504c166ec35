/*
 * One decoder class with three behaviours chosen by kind. Kind 0 wraps another ImageDecoder and
 * pairs its result with Resources in a DrawableResourceWrapper. Kind 1 accepts only
 * android.resource Uris, decodes a drawable and renders it to a bitmap through the bitmap store.
 * Any other kind takes an InputStream, buffers it and hands it to a BitmapDownsampler. The decoder
 * and pool fields are untyped and cast per kind, so the constructor arguments must match the kind.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class MultiDecoder implements ImageDecoder {
    public final Object decoder;
    public final Object pool;
    public final int kind;

    /**
     * Shortcut for kind 0, with the Resources stored in pool.
     */
    public MultiDecoder(Resources resources, ImageDecoder imageDecoder) {
        this.kind = 0;
        this.pool = resources;
        this.decoder = imageDecoder;
    }

    public MultiDecoder(int kind, Object decoder, Object pool) {
        this.kind = kind;
        this.decoder = decoder;
        this.pool = pool;
    }

    @Override
    public final boolean handles(Object obj, Options decodeOptions) throws IOException {
		switch (this.kind) {
			case 0:
				// Kind 0 defers to the wrapped decoder, and kind 1 checks the Uri scheme. Every
				// other kind accepts any stream.
				return ((ImageDecoder) this.decoder).handles(obj, decodeOptions);
			case 1:
				Uri uri = (Uri) obj;
				return "android.resource".equals(uri.getScheme());
			default:
				InputStream inputStream = (InputStream) obj;
				return true;
		}
	}

    @Override
    public final DecodedResource decode(Object obj, int width, int height, Options decodeOptions) throws IOException {
		switch (this.kind) {
			case 0:
				DecodedResource resource = ((ImageDecoder) this.decoder).decode(obj, width, height, decodeOptions);
				Resources resources = (Resources) this.pool;
				// A null result from the wrapped decoder is returned as null instead of being
				// wrapped.
				if (resource != null) {
					return new DrawableResourceWrapper(resources, resource);
				}
				return null;
			case 1:
				Uri uri = (Uri) obj;
				DecodedResource drawableResource = ((DrawableUriDecoder) this.decoder).decodeDrawable(uri);
				if (drawableResource == null) {
					return null;
				}
				Drawable drawable = ((DrawableHolder) drawableResource).drawable;
				// newDrawable gives a separate instance, so drawing it at the requested size
				// leaves the source drawable's own state alone. When there is no constant state,
				// the original drawable is drawn.
				Drawable.ConstantState constantState = drawable.getConstantState();
				if (constantState != null) {
					drawable = constantState.newDrawable();
				}
				return LauncherUtils.drawableToBitmap((BitmapStore) this.pool, drawable, width, height);
			default:
				InputStream inputStream = (InputStream) obj;
				RecyclableBufferedInputStream bufferedStream;
				boolean ownsStream;
				// An existing RecyclableBufferedInputStream is reused and left open for its owner. Only a buffer
				// made here is released here.
				if (inputStream instanceof RecyclableBufferedInputStream) {
					ownsStream = false;
					bufferedStream = (RecyclableBufferedInputStream) inputStream;
				} else {
					ownsStream = true;
					bufferedStream = new RecyclableBufferedInputStream(inputStream, (BytePool) this.pool);
				}
				// A pooled wrapper is taken from the shared static queue while holding its lock,
				// and a new one is made when the queue is empty.
				ArrayDeque streamPool = PooledInputStream.POOL;
				PooledInputStream polled;
				synchronized (streamPool) {
					polled = (PooledInputStream) streamPool.poll();
				}
				PooledInputStream pooledStream = polled == null ? new PooledInputStream() : polled;
				pooledStream.delegate = bufferedStream;
				MarkLimitedInputStream markStream = new MarkLimitedInputStream(pooledStream);
				BillingHandler callbacks = new BillingHandler(bufferedStream, 2, pooledStream, false);
				DecodedResource result;
				try {
					BitmapDownsampler downsampler = (BitmapDownsampler) this.decoder;
					result = downsampler.decode(new AnimationTracker(markStream, downsampler.headerParsers, downsampler.bytePool), width, height, decodeOptions, callbacks);
				} catch (Throwable th) {
					pooledStream.release();
					if (ownsStream) {
						bufferedStream.release();
					}
					throw th;
				}
				pooledStream.release();
				if (ownsStream) {
					bufferedStream.release();
				}
				return result;
		}
	}
}

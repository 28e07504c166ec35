/*
 * Gathers unrelated helpers in one class: Base64, hex and UTF-8 ByteString conversion, image
 * data-URL decoding, HTTP response body stripping, hop-by-hop header checks, OkHttp cipher-suite
 * lookup, ByteBuffer-to-file writing and a chroma getter. The static helpers keep no state. The
 * only instance state is kind, and in the shown code only getScale acts on it. Most callback
 * methods have empty bodies.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import okhttp3.CipherSuite;
import okio.ByteString;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;

public final class ProfileCache implements FileSink, ForecastSource, ResultCallback, ValueOwner {

    public final int kind;

    public ProfileCache(int kind) {
        this.kind = kind;
    }

    // Cipher suite registry entry: OkHttp's suite of that Java name, registered on first use.
    public static final CipherSuite newSuite(ProfileCache owner, String name) {
        return CipherSuite.forJavaName(name);
    }

    // HTTP response body redaction.
    public static final HttpResponse stripBody(HttpResponse response) {
        // A null response, or one whose body is already null, is returned unchanged; otherwise a
        // rebuilt response with a null body is returned, so the caller gets a new object only when
        // there was a body to remove.
        HttpResponse copy = response;
        if ((copy != null ? copy.body : null) != null) {
            final RequestBuilder builder = copy.newBuilder();
            builder.body = null;
            copy = builder.build();
        }
        return copy;
    }

    // Data URL to image stream conversion.
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        // Expects "data:image/<type>;base64,<payload>"; each failed check hands its message to
        // CompatHelper.throwIllegalArgument and then returns null.
        if (!dataUrl.startsWith("data:image")) {
            CompatHelper.throwIllegalArgument("Not a valid image data URL.");
            return null;
        }
        // 44 is the character code of the comma that separates the header from the payload; only
        // the first comma counts.
        int indexOf = dataUrl.indexOf(44);
        if (indexOf == -1) {
            CompatHelper.throwIllegalArgument("Missing comma in data URL.");
            return null;
        }
        // The ";base64" marker must end the header part, so "data:image/png;base64,..." is decoded
        // and a plain payload is not; flag 0 is Base64.DEFAULT.
        if (dataUrl.substring(0, indexOf).endsWith(";base64")) {
            byte[] decode = Base64.decode(dataUrl.substring(indexOf + 1), 0);
            return new ByteArrayInputStream(decode);
        }
        CompatHelper.throwIllegalArgument("Not a base64 image data URL.");
        return null;
    }

    // Decodes standard or URL-safe Base64, skipping whitespace; null on malformed input.
    public static ByteString decodeBase64(String text) {
        // Calling getClass() dereferences text, so a null argument throws NullPointerException
        // here.
        text.getClass();
        int length = text.length();
        // Trailing '=' padding and whitespace are trimmed first, so they are neither decoded nor
        // counted in the output size.
        while (true) {
            if (length <= 0) {
                break;
            }
            char last = text.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Each character carries 6 bits, so this is an upper bound: "TWE" gives 3 * 6 / 8 = 2
        // bytes; whitespace inside the text makes it too large, which the final copy corrects.
        byte[] out = new byte[(int) ((length * 6L) / 8L)];
        int outIndex = 0;
        int bits = 0;
        int inputCount = 0;
        for (int pos = 0; pos < length; pos++) {
            char c = text.charAt(pos);
            int value;
            if (65 <= c && c < 91) {
                value = c - 'A';
            } else if (97 <= c && c < 123) {
                // 'a' is 97 and 'G' is 71, so lower-case letters map to 26..51; digits map by c +
                // 4, so '0' (48) becomes 52.
                value = c - 'G';
            } else if (48 <= c && c < 58) {
                value = c + 4;
            } else if (c == '+' || c == '-') {
                value = 62;
            } else if (c == '/' || c == '_') {
                value = 63;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                continue;
            } else {
                return null;
            }
            // bits is never reset; only its low 24 bits are read for each group of four
            // characters, so older bits shifted past them do not matter.
            bits = (bits << 6) | value;
            inputCount++;
            if (inputCount % 4 == 0) {
                out[outIndex++] = (byte) (bits >> 16);
                out[outIndex++] = (byte) (bits >> 8);
                out[outIndex++] = (byte) bits;
            }
        }
        // One leftover character holds 6 bits, less than a byte, so the input is rejected. Two
        // leftovers give one byte: "TQ" has bits 19 << 6 | 16 = 1232, and shifting left 12 then
        // right 16 gives 77. Three give two bytes: "TWE" has bits 79236, shifted left 6 is
        // 5071104, whose bytes at shifts 16 and 8 are 77 and 97.
        int remainder = inputCount % 4;
        if (remainder == 1) {
            return null;
        } else if (remainder == 2) {
            out[outIndex++] = (byte) ((bits << 12) >> 16);
        } else if (remainder == 3) {
            int shifted = bits << 6;
            out[outIndex++] = (byte) (shifted >> 16);
            out[outIndex++] = (byte) (shifted >> 8);
        }
        // The array is copied only when skipped whitespace left it longer than the bytes written.
        byte[] decoded = outIndex == out.length ? out : Arrays.copyOf(out, outIndex);
        return new ByteString(decoded);
    }

    /**
     * Two hex digits per byte, for example "1f" gives 31; an odd length or a non-hex digit throws
     * IllegalArgumentException.
     */
    public static ByteString decodeHex(String hex) {
        return ByteString.decodeHex(hex);
    }

    /** The UTF-8 bytes of text; the ByteString keeps the text too. */
    public static ByteString fromString(String text) {
        return ByteString.encodeUtf8(text);
    }

    /**
     * Compared ignoring case, so "connection" also returns false; any name other than these eight
     * hop-by-hop headers returns true.
     */
    public static boolean isEndToEndHeader(String header) {
        return !"Connection".equalsIgnoreCase(header) && !"Keep-Alive".equalsIgnoreCase(header)
                && !"Proxy-Authenticate".equalsIgnoreCase(header) && !"Proxy-Authorization".equalsIgnoreCase(header)
                && !"TE".equalsIgnoreCase(header) && !"Trailers".equalsIgnoreCase(header)
                && !"Transfer-Encoding".equalsIgnoreCase(header) && !"Upgrade".equalsIgnoreCase(header);
    }

    /** A copy of the whole array, so an empty array gives an empty ByteString. */
    public static ByteString copyBytes(byte[] source) {
        return ByteString.of(source);
    }

    // No-op callbacks.
    private final void reportError(Throwable e) {
    }

    private final void reportFailure(Throwable e) {
    }

    private final void logError(Throwable e) {
    }

    private final void init() {
    }

    private final void release() {
    }

    private final void reset() {
    }

    @Override
    public double getScale(Cam16Color cam16Color) {
        // Kind 5 returns a fixed scale whatever the color; every other kind returns the color's
        // own chroma.
        switch (this.kind) {
            case 5:
                return 130.0d;
            default:
                return cam16Color.chroma;
        }
    }

    public void onResourceReady(Object result) {
    }

    public File getCacheFile(CacheKey cacheKey) {
        return null;
    }

    public void onComplete() {
    }

    public void onLoadStarted(CacheKey cacheKey, com.bumptech.glide.load.engine.cache.DiskCache.Writer writer) {
    }

    public void onBitmapLoaded(com.bumptech.glide.request.target.Target target, Bitmap bitmap) {
    }

    @Override
    public boolean writeToFile(Object data, File file, Options decodeOptions) {
        // The data must be a ByteBuffer or the cast throws ClassCastException; an IOException
        // while writing is caught and reported only as false.
        ByteBuffer byteBuffer = (ByteBuffer) data;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
            }
            return false;
        }
    }

    // By-name cipher suite lookup: a suite registered under the other prefix (TLS_ or SSL_) is
    // reused, and a new name is registered.
    public synchronized CipherSuite getSuite(String name) {
        // Synchronized on this instance, so concurrent lookups through the same ProfileCache run
        // one at a time.
        return CipherSuite.forJavaName(name);
    }

    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
        }
    }
}

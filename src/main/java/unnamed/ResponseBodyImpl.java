/*
 * An OkHttp ResponseBody over a source that is already open; its behaviour depends on kind.
 * contentLength returns the timeout field for every kind.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.Source;

import java.util.regex.Pattern;

/**
 * Which of the two forms this body takes: 0 means value holds raw text and owner is a
 * BufferedSource; any other value means value is already a ContentType and owner is a Buffer.
 */
public final class ResponseBodyImpl extends ResponseBody {
    public final int kind;
    public final Object value;
    /**
     * Returned unchanged by contentLength as the body length.
     */
    public final long timeout;
    public final Source owner;

    public ResponseBodyImpl(Object value, long timeout, Source owner, int kind) {
        this.kind = kind;
        this.value = value;
        this.timeout = timeout;
        this.owner = owner;
    }

    @Override
    public final long contentLength() {
        switch (kind) {
            case 0:
                return timeout;
            default:
                return timeout;
        }
    }

    @Override
    public final MediaType contentType() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // Kind 0 parses the string on every call. It returns null when the string is null
                // or CoreUtils rejects it with IllegalArgumentException, so a bad value gives an
                // unknown type rather than an error.
                ContentType type = null;
                String str = (String) value;
                if (str != null) {
                    Pattern pattern = ContentType.PATTERN;
                    try {
                        type = CoreUtils.parseContentType(str);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return type;
            default:
                return (ContentType) value;
        }
    }

    @Override
    public final BufferedSource source() {
        int kind = this.kind;
        // owner is returned as is, so every call gives back the same source. For non-zero kinds,
        // Buffer.class.cast throws ClassCastException if owner is not a Buffer.
        BufferedSource owner = (BufferedSource) this.owner;
        switch (kind) {
            case 0:
                BufferedSource.class.cast(owner);
                return owner;
            default:
                Buffer.class.cast(owner);
                return owner;
        }
    }
}

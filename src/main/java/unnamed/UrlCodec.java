/*
 * Gathers unrelated helpers in one class. Static methods percent-encode and percent-decode URL
 * text, split and join query strings as flat name-value lists, binary-search a newline-separated
 * suffix table, and turn okhttp Protocol lists into names or a length-prefixed byte string.
 * Instance methods act as Glide factories for RequestOptions, RequestManager and pooled objects,
 * copy or write a GIF's raw bytes, log callback failures, and map a Cam16Color to a hue. Only
 * evaluate reads instance state, namely kind.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import okhttp3.Protocol;
import okhttp3.internal.Util;
import okio.Path;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements many small interfaces. kind only changes behaviour in evaluate, and the maxSize
 * constructor always sets it to 29.
 */
public final class UrlCodec implements Option.CacheKeyUpdater, Glide.RequestOptionsFactory, ResourceTranscoder, PathIndexer,
                            Encoder, ReadingSource, ResultCallback, FactoryPools.Factory, RequestManagerRetriever.RequestManagerFactory {
    /**
     * Uppercase hex digits used by canonicalize, indexed by a 4-bit nibble.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public final int kind;

    public UrlCodec(long maxSize, ValueScope scope) {
        super();
        kind = 29;
        new LinkedHashMap(0, 0.75F, true);
        // A non-positive maxSize goes to CompatHelper.throwIllegalArgument, and construction never
        // completes normally.
        if (maxSize <= 0L) {
            CompatHelper.throwIllegalArgument("maxSize <= 0");
            throw null;
        }
    }

    // Binary search over newline-separated entries, comparing against the labels joined by dots.
    public static final String matchPublicSuffix(final byte[] data, byte[][] labels, int labelIndex) {
        // data must hold bytewise-sorted entries, each ending in '\n' including the last, because
        // the end scan below reads until it finds one. The result is null when no entry matches.
        int high = data.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Steps back from the midpoint to the preceding newline (or to -1), so start lands on
            // the first byte of the entry that contains mid.
            for (mid = (low + high) / 2; mid > -1 && data[mid] != '\n'; --mid) {
            }

            int start = mid + 1;
            int length = 1;
            int end;
            // Finds the entry's closing newline. The scan begins one byte past start, so an entry
            // must be at least one byte long.
            while (true) {
                end = start + length;
                if (data[end] == '\n') {
                    break;
                }
                ++length;
            }

            int entryLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int entryByte = 0;
            int compare;
            while (true) {
                int labelValue;
                // Between labels a '.' is compared in place of a label byte. Bytes are compared
                // unsigned, so high bytes sort after ASCII.
                if (expectDot) {
                    labelValue = 46;
                    expectDot = false;
                } else {
                    labelValue = labels[currentLabel][labelByte] & 0xff;
                }

                int entryValue = data[start + entryByte] & 0xff;
                compare = labelValue - entryValue;
                if (compare != 0) {
                    break;
                }

                ++entryByte;
                ++labelByte;
                if (entryByte == entryLength) {
                    break;
                }

                if (labels[currentLabel].length != labelByte) {
                    continue;
                }

                // Stops when the last label is used up; the remaining-length check below then
                // decides the outcome.
                if (currentLabel == labels.length - 1) {
                    break;
                }

                ++currentLabel;
                expectDot = true;
                labelByte = -1;
            }

            // A positive compare means the domain sorts after this entry, so the search moves
            // above it; a negative compare falls through to search below.
            if (compare >= 0) {
                if (compare > 0) {
                    low = end + 1;
                    continue;
                }

                // On an equal prefix, whichever side has bytes left is longer and sorts later; the
                // remaining label bytes are summed without dots. Example: labels co and uk against
                // the entry co.uk leave 0 and 0, so the entry is returned.
                int entryBytesLeft = entryLength - entryByte;
                int labelBytesLeft = labels[currentLabel].length - labelByte;
                for (++currentLabel; currentLabel < labels.length; ++currentLabel) {
                    labelBytesLeft += labels[currentLabel].length;
                }

                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(data, start, entryLength, charset);
                    }

                    low = end + 1;
                    continue;
                }
            }

            // The domain sorts before this entry, so the search continues below it.
            high = mid;
        }

        return null;
    }

    /**
     * Drops HTTP_1_0 and maps the rest, in order, to each Protocol's string name; the names list
     * is sized to the filtered count.
     */
    public static ArrayList toProtocolNames(List protocols) {
        ArrayList filtered = new ArrayList();
        Iterator iterator = protocols.iterator();

        while(iterator.hasNext()) {
            Object protocol = iterator.next();
            {
                if ((Protocol)protocol != Protocol.HTTP_1_0) {
                    filtered.add(protocol);
                }
            }
        }

        int capacity = CollectionsKt.collectionSizeOrDefault(filtered, 10);
        ArrayList names = new ArrayList(capacity);
        iterator = filtered.iterator();

        while(iterator.hasNext()) {
            Object protocol = iterator.next();
            names.add(((Protocol)protocol).toString());
        }

        return names;
    }

    /**
     * Percent-encodes input between pos and limit. Flag bits 1 and 2 widen the range to the whole
     * string. Bits 8, 16, 32 and 64 each turn off one option when set, so with none of them set
     * every option is on.
     */
    public static String canonicalize(
            int pos, int limit, final int flags,
            String input, String encodeSet) {
        if ((flags & 1) != 0) {
            pos = 0;
        }

        if ((flags & 2) != 0) {
            limit = input.length();
        }

        // alreadyEncoded keeps valid escapes and drops tabs and line breaks; strict keeps a '%'
        // only when two hex digits follow it; plusIsSpace treats '+' specially; unicodeAllowed
        // lets code points of 128 and above pass unescaped.
        final boolean alreadyEncoded = (flags & 8) == 0;
        final boolean strict = (flags & 16) == 0;
        final boolean plusIsSpace = (flags & 32) == 0;
        final boolean unicodeAllowed = (flags & 64) == 0;

        int i = pos;
        // Fast path: if no code point needs changing, the substring is returned without building a
        // buffer.
        while (i < limit) {
            int codePoint = input.codePointAt(i);
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                    && !StringUtils.contains(encodeSet, (char) codePoint)
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncoded(i, limit, input)))
                    && (codePoint != 43 || !plusIsSpace)) {
                i += Character.charCount(codePoint);
                continue;
            }

            // The unchanged prefix is copied once. From the first code point that needs work,
            // every remaining one is re-examined.
            okio.Buffer out = new okio.Buffer();
            out.writeUtf8(input, pos, i);
            okio.Buffer utf8Buffer = null;
            int current;
            for (; i < limit; i += Character.charCount(current)) {
                current = input.codePointAt(i);
                // Tabs and line breaks are dropped when the input is already encoded.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    if (current == 43 && plusIsSpace) {
                        // With plusIsSpace, '+' stays literal in already-encoded input but
                        // otherwise becomes %2B, so decoding with plusIsSpace does not turn it
                        // into a space.
                        out.writeUtf8(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed)
                            && !StringUtils.contains(encodeSet, (char) current)
                            && (current != 37 || alreadyEncoded && (!strict || isPercentEncoded(i, limit, input)))) {
                        out.writeUtf8CodePoint(current);
                    } else {
                        // Each UTF-8 byte of the code point is written as '%' plus two uppercase
                        // hex digits. readByteArray drains utf8Buffer, so it can be reused.
                        // Example: with unicodeAllowed off, U+00E9 becomes %C3%A9, and a lone '%'
                        // under strict becomes %25.
                        if (utf8Buffer == null) {
                            utf8Buffer = new okio.Buffer();
                        }

                        utf8Buffer.writeUtf8CodePoint(current);

                        for (byte value : utf8Buffer.readByteArray()) {
                            out.writeByte(37);
                            char[] hexDigits = HEX_DIGITS;
                            out.writeByte(hexDigits[(value & 0xff) >> 4 & 0xf]);
                            out.writeByte(hexDigits[value & 0xf]);
                        }
                    }
                }
            }

            return out.readUtf8();
        }

        return input.substring(pos, limit);
    }

    /**
     * Each name is written as one byte holding its char count, followed by its UTF-8 text.
     * Example: HTTP_1_1 and HTTP_2 give 8, http/1.1, 2, h2.
     */
    public static byte[] encodeList(List protocols) {
        okio.Buffer buffer = new okio.Buffer();
        Iterator iterator = toProtocolNames(protocols).iterator();

        while(iterator.hasNext()) {
            String name = (String)iterator.next();
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }

        return buffer.readByteArray();
    }

    /** The path s names, not normalized. */
    public static Path parseHttpUrl( String s){
        return Path.get(s);
    }


    /**
     * Compares the java.vm.name property; a missing property gives false.
     */
    public static boolean isDalvik() {
        String vmName = System.getProperty("java.vm.name");
        return "Dalvik".equals(vmName);
    }

    /**
     * True only when the '%' at pos is followed by two hex digits that both lie before limit.
     * Example: %2F with limit 3 passes, and with limit 2 it fails.
     */
    public static boolean isPercentEncoded( int pos,  int limit,  String input) {
        return pos + 2 < limit
                && input.charAt(pos) == '%'
                && Util.parseHexDigit(input.charAt(pos + 1)) != -1
                && Util.parseHexDigit(input.charAt(pos + 2)) != -1;
    }

    /**
     * Reverses canonicalize's escaping between start and end. Flag bits 1 and 2 widen the range as
     * they do there, and setting bit 4 stops '+' from meaning a space.
     */
    public static String decode( String query,  int start,  int end,  int flags) {
        if ((flags & 1) != 0) {
            start = 0;
        }

        if ((flags & 2) != 0) {
            end = query.length();
        }

        final boolean plusIsSpace = ((flags & 4) != 0) ^ true;
        int pos = start;

        okio.Buffer value;
        while (true) {
            // No '%' and no special '+' was found, so the substring is returned unchanged.
            if (pos >= end) {
                String item = query.substring(start, end);
                return item;
            }

            char current = query.charAt(pos);
            if (current == '%' || current == '+' && plusIsSpace) {
                value = new okio.Buffer();
                value.writeUtf8(query, start, pos);

                while (pos < end) {
                    int codePoint = query.codePointAt(pos);
                    int hex;
                    // A '%' followed by two hex digits before end becomes one byte. The bytes are
                    // read as UTF-8 at the end, so %C3%A9 yields é. A malformed or truncated
                    // escape is kept literally.
                    if (codePoint == 37 && pos + 2 < end) {
                        int left = Util.parseHexDigit(query.charAt(pos + 1));
                        hex = Util.parseHexDigit(query.charAt(pos + 2));
                        if (left != -1 && hex != -1) {
                            value.writeByte((left << 4) + hex);
                            pos += 2 + Character.charCount(codePoint);
                            continue;
                        }
                    } else if (codePoint == 43 && plusIsSpace) {
                        value.writeByte(32);
                        ++pos;
                        continue;
                    }

                    value.writeUtf8CodePoint(codePoint);
                    pos += Character.charCount(codePoint);
                }

                return value.readUtf8();
            }

            ++pos;
        }
    }

    /**
     * Splits on '&' into a flat list that alternates name and value, with null for a pair that has
     * no '='. Example: a=1&b gives a, 1, b, null. The loop runs while pos is at most the length,
     * so an empty query gives one empty name, and a trailing '&' adds another.
     */
    public static ArrayList parseQuery( String query) {
        ArrayList result = new ArrayList();
        int pos = 0;

        while (pos <= query.length()) {
            int amp = StringUtils.indexOfChar(query,'&',pos,4);
            int limit;
            if (amp == -1) {
                limit = query.length();
            } else {
                limit = amp;
            }

            int equals = StringUtils.indexOfChar(query,'=',pos,4);
            // An '=' after this pair's '&' belongs to a later pair, so this name gets no value.
            if (equals == -1 || equals > limit) {
                String name = query.substring(pos, limit);
                result.add(name);
                result.add((String)null);
            } else {
                String name = query.substring(pos, equals);
                result.add(name);
                String valueText = query.substring(equals + 1, limit);
                result.add(valueText);
            }

            pos = limit + 1;
        }

        return result;
    }


    /**
     * The inverse of parseQuery: writes the pairs found at even indices, joined by '&', and adds
     * '=value' only for non-null values. Example: a, 1, b, null gives a=1&b. pairs must have an
     * even size, because each step reads index first + 1.
     */
    public static void joinQuery(List pairs, StringBuilder out) {
        IntProgression range = RangesKt.step(RangesKt.until(0, pairs.size()), 2);
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // Returns at once when the index progression is empty, as it is for an empty list.
        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
            return;
        }
        while (true) {
            String name = (String) pairs.get(first);
            String value = (String) pairs.get(first + 1);
            if (first > 0) {
                out.append('&');
            }
            out.append(name);
            if (value != null) {
                out.append('=');
                out.append(value);
            }
            if (first == last) {
                return;
            }

            first += step;
        }
    }

                /**
                 * Kind 10 returns the raw hue. Any other kind shifts the hue down by 50 degrees
                 * and wraps it into the range 0 to 360; for example, 20 gives 330 and 410 gives 0.
                 */
                @Override
                public double evaluate(Cam16Color cam16) {
                    switch (kind) {
                        case 10: return cam16.hue;
                        default: double v = cam16.hue - 50.0f;
                            if (v < (double) 0.0f) {
                                v = v % 360.0f + 360.0f;
                            } else if (v >= 360.0f) {
                                v = v % 360.0f;
                            }
                            return v;
                    }

                }

    @Override
    public void update( byte[] keyBytes, Object value, MessageDigest digest) {
    }

    /**
     * Returns a fresh default RequestOptions on every call.
     */
    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }

    @Override
    public Object create() {
        return new PooledResource();
    }

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
            return new RequestManager(glide, lifecycle, treeNode, context);

    }

    /**
     * Turns a GIF drawable's raw buffer into a BytesResource. It works on a read-only view, so the
     * drawable's own buffer position and contents are left untouched.
     */
    @Override
    public Resource transcode(Resource res, Options options) {
        GifDrawable gifImage = (GifDrawable)res.get();
        ByteBuffer asReadOnlyBuffer= gifImage.getBuffer().asReadOnlyBuffer();

        {
            SegmentNode src;
            if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                src = new SegmentNode(
                        asReadOnlyBuffer.array(),
                        asReadOnlyBuffer.arrayOffset(),
                        asReadOnlyBuffer.limit());
            } else {
                src = null;
            }

            byte[] bytes;

            // Unless src spans a whole backing array from offset zero, the bytes are copied: the
            // view is rewound to 0 and limit bytes are read into a new array.
            if (src == null
                    || src.pos != 0
                    || src.limit != ((byte[]) src.data).length) {

                ByteBuffer byteBuffer = asReadOnlyBuffer.asReadOnlyBuffer();

                int len = byteBuffer.limit();
                bytes = new byte[len];
                ((Buffer) byteBuffer).position(0);
                byteBuffer.get(bytes);
            } else {
                bytes = asReadOnlyBuffer.array();
            }

            BytesResource bytesResource = new BytesResource(bytes);
            return bytesResource;
        }
    }

    @Override
    public int indexOf(Options options) {
        return 1;
    }

    /**
     * Writes the GIF's raw buffer to file through ByteBufferUtil.toFile. Returns true on success
     * and false when writing throws IOException.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        GifDrawable gifImage = (GifDrawable)(((Resource)data).get());

            try {
                ByteBuffer buffer = gifImage.getBuffer().asReadOnlyBuffer();
                ByteBufferUtil.toFile(buffer, file);
                return true;
            } catch (IOException e) {
                    boolean res=Log.isLoggable("GifEncoder", 5);
            }
            return false;
    }

        /**
         * Failures are only logged, together with their throwable.
         */
        @Override
        public void onError( Throwable error) {
            Log.e("IconPackConfig", "migrateOldDataToBean: 迁移失败", error);
        }

        @Override
        public void onSuccess() {
        }

    /**
     * kind selects the behaviour of evaluate.
     */
    public UrlCodec(int kind) {
        this.kind = kind;
    }
}

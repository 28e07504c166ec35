/*
 * A request body holding a fixed ByteString with its content type. Its size is the byte count, and
 * writing copies the whole string to the sink.
 */
package unnamed;

import okio.ByteString;

public final class ProviderSource extends ContentBody {
    public final ContentType source;
    public final ByteString content;

    public ProviderSource(ContentType source, ByteString content) {
        this.source = source;
        this.content = content;
    }

    @Override
    public final long getSize() {
        return this.content.size();
    }

    @Override
    public final ContentType getSource() {
        return this.source;
    }

    @Override
    public final void writeTo(DataSink sink) {
        sink.write(this.content);
    }
}

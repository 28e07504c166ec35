package unnamed;

/** A tag whose value the parser reads when the stream reaches its offset. */
public final class TagEvent {
    public final ExifTag tag;
    /** Whether the reader asked for the tag, so that reaching it is reported. */
    public final boolean isRequested;

    public TagEvent(ExifTag tag, boolean isRequested) {
        this.tag = tag;
        this.isRequested = isRequested;
    }
}

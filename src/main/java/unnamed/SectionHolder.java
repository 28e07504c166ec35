package unnamed;

/**
 * Bundles a section with its attacher and position. None of the fields change after construction.
 */
public final class SectionHolder {
    public final Releasable2 section;
    public final GridPageAttacher info;
    public final int position;

    public SectionHolder(Releasable2 section, GridPageAttacher info, int position) {
        this.position = position;
        this.section = section;
        this.info = info;
    }
}

/*
 * Immutable bundle of a section controller, its GridPageAttacher and an integer position, all set
 * in the constructor.
 */
package unnamed;

public final class SectionHolder {
    public final CustomizationSectionController section;
    public final GridPageAttacher info;
    public final int position;

    public SectionHolder(CustomizationSectionController section, GridPageAttacher info, int position) {
        this.position = position;
        this.section = section;
        this.info = info;
    }
}

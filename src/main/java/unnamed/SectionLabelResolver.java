package unnamed;

/**
 * The section label of a drawer page's entry, as its ruler shows it: the title's first letter,
 * upper case, "#" for a title that starts with no letter.
 */
public class SectionLabelResolver implements LabelResolver {
    @Override
    public String resolveLabel(String title) {
        String t = title == null ? "" : title.trim();
        if (t.isEmpty()) return "#";
        char c = Character.toUpperCase(t.charAt(0));
        return Character.isLetter(c) ? String.valueOf(c) : "#";
    }
}

package unnamed;

/** The section label (the A-Z bar's letter) of a drawer entry's title. */
public interface LabelResolver {
    String resolveLabel(String title);
}

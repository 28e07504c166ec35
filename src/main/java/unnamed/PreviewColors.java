package unnamed;

/** The two colours a colour bundle's thumbnail shows. */
public final class PreviewColors {
    public int primaryColor;
    public int secondaryColor;
}

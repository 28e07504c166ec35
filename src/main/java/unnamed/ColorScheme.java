package unnamed;

/** Colors taken from a wallpaper: the primary one, and the one text over it should use. */
public final class ColorScheme {
    public final int primaryColor;
    public final int textColor;

    public ColorScheme(int primaryColor, int textColor) {
        this.primaryColor = primaryColor;
        this.textColor = textColor;
    }
}

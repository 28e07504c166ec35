package unnamed;

/**
 * What a page indicator marker shows: its icon, and the icon used instead on the S10/S22 styles.
 * 0 means the marker draws a plain dot.
 */
public final class MarkerSpec {
    public final int normalIcon;
    public final int altIcon;

    public MarkerSpec(int normalIcon) {
        this(normalIcon, normalIcon);
    }

    public MarkerSpec(int normalIcon, int altIcon) {
        this.normalIcon = normalIcon;
        this.altIcon = altIcon;
    }
}

package unnamed;

/** The mode TargetActionRunnable kind 4 reads (and doesn't use) when it opens the theme store. */
public final class Constants {
    public static int mode;

    private Constants() {
    }
}

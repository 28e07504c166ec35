package unnamed;

/** Told when a full-screen ad of an {@link AdManager} is dismissed. */
public interface AdDismissListener {
    void onAdDismissed();
}

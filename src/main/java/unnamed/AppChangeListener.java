package unnamed;

/** Told that an app's package changed, so the views showing it refresh. */
public interface AppChangeListener {
    void refreshAppContainer(String packageName);
}

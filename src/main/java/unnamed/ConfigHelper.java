package unnamed;

/**
 * Values the page transitions read once and keep for the process: the camera distance of the
 * 3D page turns (0 until read from R.integer.config_cameraDistance).
 */
public final class ConfigHelper {
    private static ConfigHelper instance;

    public int cameraDistance;

    public static synchronized ConfigHelper getInstance(boolean reset) {
        if (instance == null || reset) {
            instance = new ConfigHelper();
        }
        return instance;
    }
}

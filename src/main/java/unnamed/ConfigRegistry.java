package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The download listeners registered by URL. DispatchRunnable kind 9 looks a download's URL up here
 * on each progress step and has ConfigLoader report it only when a listener is registered.
 */
public final class ConfigRegistry {
    public static final Map configs = new HashMap();

    private ConfigRegistry() {
    }
}

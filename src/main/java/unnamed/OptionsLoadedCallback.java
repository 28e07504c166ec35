/*
 * Receives either the loaded options list or the Throwable that stopped the load.
 */
package unnamed;

import java.util.List;

public interface OptionsLoadedCallback {
    void onError(Throwable th);

    void onOptionsLoaded(List list);
}

package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * The source fetch of one image load: the load under way, who is told of its end, the key it was
 * started for, and data parked for the disk cache.
 */
public final class SessionState {
    public ModelLoader.LoadData activeLoad;
    public FetchReadyCallback callback;
    public Key requestKey;
    public FetchHelper helper;
    public Object pendingData;
}

package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Told how a source fetch of an image load ended: its data is ready, it failed, or the job must
 * run again on another thread to cache the data first.
 */
public interface FetchReadyCallback {
    void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

    void onFetchFailed(Key attemptedKey, Exception error, DataFetcher fetcher, DataSource dataSource);

    void reschedule();
}

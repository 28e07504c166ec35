/*
 * Tries a list of data fetchers one at a time. It passes the first non-null result to the caller's
 * callback and moves on to the next fetcher when one fails or delivers null. It serves as the
 * callback for each inner fetcher, so results and failures come back through onDataReady and
 * onLoadFailed. The exceptions list is taken from the pool in loadData and handed back in cleanup.
 * When the last fetcher fails, the caller gets one GlideException holding the collected causes.
 * Data class and data source are always read from the first fetcher.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class MultiFetcher implements DataFetcher, DataCallback {
    public final ArrayList fetchers;
    public final Pools.Pool pool;
    public DataCallback callback;
    public List exceptions;
    public int currentIndex;
    public boolean isCancelled;
    public Priority priority;

    public MultiFetcher(ArrayList fetchers, Pools.Pool pool) {
        this.pool = pool;
        // An empty list is rejected, since getDataClass and getDataSource always read index 0.
        if (fetchers.isEmpty()) {
            CompatHelper.throwIllegalArgument("Must not be empty.");
            throw null;
        } else {
            this.fetchers = fetchers;
            currentIndex = 0;
        }
    }

    @Override
    public final void cleanup() {
        List exceptions = this.exceptions;
        if (exceptions != null) {
            // Hands the borrowed list back to the pool; the field is then cleared, so a later
            // onLoadFailed fails its not-null check.
            pool.release(exceptions);
        }

        this.exceptions = null;
        for (Object fetcher : this.fetchers) {
            ((DataFetcher) fetcher).cleanup();
        }

    }

    @Override
    public final Class getDataClass() {
        return ((DataFetcher) fetchers.get(0)).getDataClass();
    }

    @Override
    public final void onLoadFailed(Exception e) {
        List exceptions = this.exceptions;
        // The exceptions list exists only between loadData and cleanup.
        NullChecks.checkNotNull(exceptions, "Argument must not be null");
        exceptions.add(e);
        startNextOrFail();
    }

    @Override
    public final void cancel() {
        isCancelled = true;
        for (Object fetcher : this.fetchers) {
            ((DataFetcher) fetcher).cancel();
        }

    }

    public final void startNextOrFail() {
        if (isCancelled) {
            return;
        }

        // Example with 3 fetchers: index 0 fails, then 1, then 2, and only then is the failure
        // reported.
        if (currentIndex < fetchers.size() - 1) {
            currentIndex++;
            loadData(priority, callback);
        } else {
            NullChecks.checkNotNull(exceptions);
            // The causes are copied into a new list, so the pooled list is not kept by the
            // exception.
            callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(exceptions)));
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        exceptions = (List) pool.acquire();
        ((DataFetcher) fetchers.get(currentIndex)).loadData(priority, this);
        // If cancel ran while the inner load was starting, cancelling again stops the fetcher that
        // was just started.
        if (isCancelled) {
            cancel();
        }

    }

    @Override
    public final int getDataSource() {
        return ((DataFetcher) fetchers.get(0)).getDataSource();
    }

    @Override
    public final void onDataReady(Object data) {
        // A null result counts as a failure and moves on to the next fetcher.
        if (data != null) {
            callback.onDataReady(data);
        } else {
            startNextOrFail();
        }
    }
}

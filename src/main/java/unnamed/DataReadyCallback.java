/*
 * Receives a data load's outcome: the resource with its keys and source, or the failure.
 */
package unnamed;

public interface DataReadyCallback {
    void onResourceReady(CacheKey dataKey, Object resource, RequestInfo requestInfo, int dataSource, CacheKey keyForResource);

    void onLoadFailed(CacheKey dataKey, Exception exception, RequestInfo requestInfo, int dataSource);
}

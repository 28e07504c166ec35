/*
 * History-query continuation in which each follow-up request is a copy of the previous
 * ContinuationRequest carrying the next page's token.
 */
package org.sollelor.core;

final class HistoryContinuation extends ContinuationCallback {
    final ServiceCall owner2;

    HistoryContinuation(ServiceCall owner, ContinuationRequest request, ResponseCallback callback) {
        super(owner, request, callback);
        owner2 = owner;
    }

    @Override
    protected final BaseRequest withToken(BaseRequest request, String token) {
        return new ContinuationRequest((ContinuationRequest) request, token);
    }
}

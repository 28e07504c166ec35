/*
 * Sends billing requests through client.send, each with the stored payload. When mainThread is
 * set, the callback is first wrapped by BillingClient.mainThreadCallback. History queries start a
 * ContinuationRequest built from the configured cached key, with a HistoryContinuation that
 * collects every page before answering the caller.
 */
package org.sollelor.core;

import java.util.List;
import java.util.concurrent.Executor;

/** Sends billing requests through the client, optionally delivering callbacks on the main thread. */
final class ServiceCall implements BillingCall {
	final BillingClient client;
	final Object payload;
	private final boolean mainThread;

	private ServiceCall(BillingClient client, Object payload, boolean mainThread) {
		this.client = client;
		this.payload = payload;
		this.mainThread = mainThread;
	}

	ServiceCall(BillingClient client, Object payload, boolean mainThread, byte unused) {
		this(client, payload, mainThread);
	}

	private <R> ResponseCallback<R> wrapCallback(ResponseCallback<R> cb) {
		// With mainThread false the callback is returned unchanged, so it runs wherever the client
		// delivers results.
		if (mainThread)
			return BillingClient.mainThreadCallback(client, cb);
		return cb;
	}

	@Override
	public final int sendRequest(String type, String id, ResultListener cb) {
		return client.send(new PurchaseRequest(type, id), wrapCallback(cb), payload);
	}

	@Override
	public final int sendListRequest(String type, List<String> ids, ResponseCallback<SkuDetailsResponse> cb) {
		return client.send(new SkuListRequest(type, ids), wrapCallback(cb), payload);
	}

	public final int sendQuery(String type, ResponseCallback<Object> cb) {
		return client.send(new TokenRequest(type), wrapCallback(cb), payload);
	}

	final Executor callbackExecutor() {
		return mainThread ? client.mainExecutor : ThreadPools.background;
	}

	@Override
	public final int queryHistory(String type, ResponseCallback<PurchaseHistoryResult> cb) {
		ContinuationRequest request = new ContinuationRequest(type, client.config.cachedKey());
		// The HistoryContinuation is wrapped here, not cb itself; it hands cb the merged result
		// from whatever thread delivers the last page.
		return client.send(request, wrapCallback(new HistoryContinuation(this, request, cb)), payload);
	}

}

/*
 * Gathers purchase history across pages for one query. Each page's purchases go into one shared
 * list. While a page carries a continuation token, the request is rebuilt by withToken and sent
 * again through BillingClient.continueQuery with the owner's client and payload. The first page
 * without a token hands the wrapped callback everything collected, while failures and completion
 * pass straight through.
 */
package org.sollelor.core;

import java.util.ArrayList;
import java.util.List;

abstract class ContinuationCallback implements PagedCallback {
	final ServiceCall owner;

	private BaseRequest request;
	private final ResponseCallback<PurchaseHistoryResult> callback;
	/**
	 * Only grows and is never cleared, so one instance serves one query; e.g. a first page of 3
	 * purchases with a token, then a last page of 2, yields one result of 5.
	 */
	private final List<Purchase> results;

	ContinuationCallback(ServiceCall owner, BaseRequest request, ResponseCallback cb) {
		this.owner = owner;
		results = new ArrayList<>();
		this.request = request;
		this.callback = cb;
	}

	protected abstract BaseRequest withToken(BaseRequest request, String token);

	@Override
	public final void onComplete() {
		BillingClient.complete(callback);
	}

	@Override
	public final void onFailure(int code, Exception e) {
		callback.onFailure(code, e);
	}

	@Override
	public final void onResult(Object result) {
		PurchaseHistoryResult subset = (PurchaseHistoryResult) result;
		results.addAll(subset.purchases);
		String token = subset.continuationToken;
		if (token == null) {
			callback.onResult(new PurchaseHistoryResult(subset.type, results, null));
		} else {
			request = withToken(request, token);
			BillingClient.continueQuery(owner.client, request, owner.payload);
		}
	}
}

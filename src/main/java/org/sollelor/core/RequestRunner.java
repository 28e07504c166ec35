/*
 * Runs one BillingRequest against the client's billing service. processRequest first tries to
 * satisfy the request from the client's token cache. If it can't, it acts on a snapshot of the
 * connection state: it executes when connected, routes any thrown error to request.fail, calls
 * retry when the connection failed, and otherwise starts a connection and reports not done.
 * cancelRequest clears the request under the same monitor that getRequest reads.
 */
package org.sollelor.core;

import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/** Runs a single billing request. */
final class RequestRunner implements BillingTask {
	final BillingClient client;

	private BillingRequest request;

	public RequestRunner(BillingClient client, BillingRequest request) {
		this.client = client;
		this.request = request;
	}

	@Override
	public final boolean processRequest() {
		BillingRequest request = getRequest();
		// Request completed
		if (request == null)
			return true;
		// Check if token is available from cache
		if (client.tokenCache.isReady()) {
			String type = request.getToken();
			// The string from getToken chooses the cache key; a null value or a cache miss falls
			// through to a live call.
			if (type != null) {
				ServiceToken token = client.tokenCache.getToken(request.keys().keyFor(type));
				if (token != null) {
					request.setToken(token.token);
					return true;
				}
			}
		}
		ConnectionState state;
		IInAppBillingService service;
		// State and service are read together under client.lock so they describe the same moment,
		// as long as the client also writes both under that lock.
		synchronized (client.lock) {
			state = client.connectionState;
			service = client.service;
		}
		// Process request
		if (state == ConnectionState.CONNECTED) {
			Exception error;
			try {
				request.execute(service, client.context.getPackageName());
				return true;
			} catch (RemoteException e) {
				error = e;
			} catch (RuntimeException e) {
				error = e;
			} catch (BillingException e) {
				error = e;
			}
			request.fail(error);
			return true;
		}
		if (state == ConnectionState.FAILED) {
			request.retry(10000);
			return true;
		}
		// Check connection status
		client.connect();
		// This is the only not-done result: a connect was requested and the request stays in place
		// for a later pass.
		return false;
	}

	/** Returns remaining request, it is not {@code null} if request is not yet completed. */
	@Override
	public final BillingRequest getRequest() {
		synchronized (this) {
			return request;
		}
	}

	/** Cancels the remaining request. */
	@Override
	public final void cancelRequest() {
		// Holding the same monitor as getRequest means a later processRequest sees null and
		// returns true; a second cancel finds null and skips request.cancel.
		synchronized (this) {
			if (request != null) {
				new StringBuilder("Cancelling request: ").append(request);
				BillingClient.logCancel();
				request.cancel();
			}
			request = null;
		}
	}

	@Override
	public final String toString() {
		return String.valueOf(request);
	}
}

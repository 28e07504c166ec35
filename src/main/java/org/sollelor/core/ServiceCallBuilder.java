package org.sollelor.core;

/** Builds request senders for the billing client. */
public final class ServiceCallBuilder {
	final BillingClient client;

	private Object payload;
	/**
	 * Null means no choice was made; build() then uses the main thread.
	 */
	private Boolean mainThread;

	private ServiceCallBuilder(BillingClient client) {
		this.client = client;
	}

	/**
	 * The byte argument is ignored and only selects this constructor.
	 */
	ServiceCallBuilder(BillingClient client, byte unused) {
		this(client);
	}

	/** Makes the built sender deliver callbacks without posting them to the main thread. */
	public final ServiceCallBuilder useBackgroundThread() {
		mainThread = Boolean.FALSE;
		return this;
	}

	/** Sets the object passed along with each request. */
	public final ServiceCallBuilder withPayload(Object payload) {
		this.payload = payload;
		return this;
	}

	/** Makes the built sender deliver callbacks on the main thread, which is the default. */
	public final ServiceCallBuilder useMainThread() {
		mainThread = Boolean.TRUE;
		return this;
	}

	/** Builds a request sender. */
	public final BillingCall build() {
		// When no thread was chosen, callbacks are delivered on the main thread.
		boolean mainThread = this.mainThread == null ? true : this.mainThread.booleanValue();
		return new ServiceCall(client, payload, mainThread, (byte) 0);
	}
}

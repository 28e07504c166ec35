/*
 * Contract for work that reports readiness and can then be dispatched.
 */
package org.sollelor.core;

interface Dispatchable {
	boolean isReady();

	void dispatch();
}

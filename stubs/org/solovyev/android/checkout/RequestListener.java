// Stand-in for the Checkout library (org.solovyev.android:checkout): a request's answer.
package org.solovyev.android.checkout;

public interface RequestListener<R> {
    void onSuccess(R result);

    void onError(int response, Exception e);
}

// Stand-in for the Checkout library (org.solovyev.android:checkout): a request listener that ignores what it is not told to handle.
package org.solovyev.android.checkout;

public abstract class EmptyRequestListener<R> implements RequestListener<R> {
    @Override
    public void onSuccess(R result) {
    }

    @Override
    public void onError(int response, Exception e) {
    }
}

/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value to that
 * function. It also exposes the function as its delegate, so two adapters around the same function
 * compare equal. The kind field picks a switch branch in every method, and every branch works on
 * the same delegate. Kind 4 casts the delegate first, and kind 5 alone compares delegates with
 * equals instead of by identity. hashCode takes the delegate's hash in every branch, which keeps
 * it in step with equals.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * kind names the delegate's type: 0, 2 and 3 a UiCallback, 1 an OptionCallback, 4 a
 * ShapeListObserver (cast, so another type throws ClassCastException on first use); the others take
 * any function.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Fixed at construction, so every call on an instance takes the same branch.
     */
    public final int kind;

    public final Function1 delegate;

    public FunctionObserver(final int kind, final Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Matches any object that is both an Observer and a FunctionAdapter and holds this delegate.
     * The other object's kind is never read, so a kind-0 adapter and a kind-3 adapter around the
     * same function are equal.
     */
    public final boolean equals(final Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    if (delegate == ((FunctionAdapter) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 1:
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    if (delegate == ((FunctionAdapter) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 2:
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    if (delegate == ((FunctionAdapter) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 3:
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    if (delegate == ((FunctionAdapter) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 4:
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    if ((ShapeListObserver) delegate == ((FunctionAdapter) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 5:
                // Here distinct delegate objects still match when the delegate's equals says they
                // are equal.
                return (obj instanceof Observer && obj instanceof FunctionAdapter) && delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            // Every kind outside 0 through 5, including negatives, uses the delegate as it is.
            default:
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    if (delegate == ((FunctionAdapter) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * The other side of equals reads this value, so two adapters agree on equality only through
     * the object returned here.
     */
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return delegate;
            case 1:
                return delegate;
            case 2:
                return delegate;
            case 3:
                return delegate;
            case 4:
                return (ShapeListObserver) delegate;
            case 5:
                return delegate;
            default:
                return delegate;
        }
    }

    /**
     * Identity matches share a hash, and for kind 5 the equals contract requires equal delegates
     * to hash alike, so equal adapters always hash alike.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return delegate.hashCode();
            case 1:
                return delegate.hashCode();
            case 2:
                return delegate.hashCode();
            case 3:
                return delegate.hashCode();
            case 4:
                return ((ShapeListObserver) delegate).hashCode();
            case 5:
                return delegate.hashCode();
            default:
                return (delegate).hashCode();
        }
    }

    /**
     * LiveData calls this with each new value, and the delegate's return value is discarded.
     */
    public final void onChanged(final Object obj) {
        switch (this.kind) {
            case 0:
                delegate.invoke(obj);
                return;
            case 1:
                delegate.invoke(obj);
                return;
            case 2:
                delegate.invoke(obj);
                return;
            case 3:
                delegate.invoke(obj);
                return;
            case 4:
                ((ShapeListObserver) delegate).invoke(obj);
                return;
            case 5:
                delegate.invoke(obj);
                return;
            default:
                (delegate).invoke(obj);
                return;
        }
    }
}

package unnamed;

import androidx.lifecycle.Observer;

/**
 * kind selects the concrete delegate type. Each branch casts to that type, so a delegate of the
 * wrong type throws ClassCastException on first use.
 */
public final class FunctionObserver implements Observer, FunctionDelegateProvider {

    public final int kind;

    public final UnaryFunction delegate;

    public FunctionObserver(final int kind, final UnaryFunction delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Equality depends only on the delegate, not on kind or class. Any Observer that also provides
     * a delegate matches when its delegate is the same instance, or equal to it for kind 5.
     */
    public final boolean equals(final Object obj) {
        switch (this.kind) {
            case 0:
                // Both interfaces are required; a plain Observer never matches.
                if (obj instanceof Observer && obj instanceof FunctionDelegateProvider) {
                    if ((UiCallback) delegate == ((FunctionDelegateProvider) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 1:
                if (obj instanceof Observer && obj instanceof FunctionDelegateProvider) {
                    if ((OptionCallback) delegate == ((FunctionDelegateProvider) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 2:
                if (obj instanceof Observer && obj instanceof FunctionDelegateProvider) {
                    if ((UiCallback) delegate == ((FunctionDelegateProvider) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 3:
                if (obj instanceof Observer && obj instanceof FunctionDelegateProvider) {
                    if ((UiCallback) delegate == ((FunctionDelegateProvider) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 4:
                if (obj instanceof Observer && obj instanceof FunctionDelegateProvider) {
                    if ((ShapeListObserver) delegate == ((FunctionDelegateProvider) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
            case 5:
                return (obj instanceof Observer && obj instanceof FunctionDelegateProvider) && delegate.equals(((FunctionDelegateProvider) obj).getFunctionDelegate());
            // Every kind outside 0 through 5, including negatives, takes the ChangeCallback path.
            default:
                if (obj instanceof Observer && obj instanceof FunctionDelegateProvider) {
                    if ((ChangeCallback) delegate == ((FunctionDelegateProvider) obj).getFunctionDelegate()) {
                        return true;
                    }
                }
                return false;
        }
    }

    public final FunctionBase getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (UiCallback) delegate;
            case 1:
                return (OptionCallback) delegate;
            case 2:
                return (UiCallback) delegate;
            case 3:
                return (UiCallback) delegate;
            case 4:
                return (ShapeListObserver) delegate;
            case 5:
                return delegate;
            default:
                return (ChangeCallback) delegate;
        }
    }

    /**
     * Hashes the delegate alone, matching equals: two wrappers around one delegate are equal and
     * hash alike.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((UiCallback) delegate).hashCode();
            case 1:
                return ((OptionCallback) delegate).hashCode();
            case 2:
                return ((UiCallback) delegate).hashCode();
            case 3:
                return ((UiCallback) delegate).hashCode();
            case 4:
                return ((ShapeListObserver) delegate).hashCode();
            case 5:
                return delegate.hashCode();
            default:
                return ((ChangeCallback) delegate).hashCode();
        }
    }

    /**
     * Passes the value to the delegate unchanged.
     */
    public final void onChanged(final Object obj) {
        switch (this.kind) {
            case 0:
                ((UiCallback) delegate).invoke(obj);
                return;
            case 1:
                ((OptionCallback) delegate).invoke(obj);
                return;
            case 2:
                ((UiCallback) delegate).invoke(obj);
                return;
            case 3:
                ((UiCallback) delegate).invoke(obj);
                return;
            case 4:
                ((ShapeListObserver) delegate).invoke(obj);
                return;
            case 5:
                delegate.invoke(obj);
                return;
            default:
                ((ChangeCallback) delegate).invoke(obj);
                return;
        }
    }
}

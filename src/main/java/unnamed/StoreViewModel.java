/*
 * Holds one LazyDispatcher built from a ServiceFactory with argument 8, kept for the ViewModel's
 * lifetime.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class StoreViewModel extends ViewModel {
    public final LazyDispatcher store = new LazyDispatcher(new ServiceFactory(8));
}

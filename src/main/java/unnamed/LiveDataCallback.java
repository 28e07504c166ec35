/*
 * Pushes the lists a request returns into the view model's store LiveData, both for a result and
 * for an upgrade that carries a list; failures are ignored.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lib.request.Request;

import java.util.ArrayList;

public final class LiveDataCallback implements Request.Callback {
    public final StoreViewModel viewModel;

    public LiveDataCallback(StoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFail(Throwable throwable) {
    }

    /**
     * MutableLiveData.setValue must be called on the main thread, so results need to arrive there.
     */
    @Override
    public final void onResult(ArrayList list) {
        ((MutableLiveData) this.viewModel.store.getValue()).setValue(list);
    }

    @Override
    public final void onUpgrade(String s) {
        s.getClass();
    }

    @Override
    public final void onUpgrade(ArrayList list) {
        ((MutableLiveData) this.viewModel.store.getValue()).setValue(list);
    }
}

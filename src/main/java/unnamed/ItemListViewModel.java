package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** Holds a screen's list of items, loaded off the main thread and posted to items. */
public final class ItemListViewModel extends AndroidViewModel {
    public final MutableLiveData items = new MutableLiveData();

    public ItemListViewModel(Application application) {
        super(application);
    }
}

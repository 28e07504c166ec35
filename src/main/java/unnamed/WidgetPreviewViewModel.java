package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrovan.lib.theme.widget.model.WidgetEntry;

/**
 * The widget WidgetPreviewActivity shows and its state: PreviewLoading while its archive downloads,
 * then PreviewReady, or PreviewFailed. It outlives the activity's recreation.
 */
public final class WidgetPreviewViewModel extends AndroidViewModel {
    public final Application application;
    public WidgetEntry currentEntry;
    public final MutableLiveData<Object> mutablePreviewState = new MutableLiveData<>();
    public final LiveData<Object> previewState = mutablePreviewState;

    public WidgetPreviewViewModel(Application application) {
        super(application);
        this.application = application;
    }
}

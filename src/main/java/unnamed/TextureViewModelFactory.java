package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the icon editor's TextureViewModel for one texture folder. */
public final class TextureViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String dirName;

    public TextureViewModelFactory(Application application, String dirName) {
        this.application = application;
        this.dirName = dirName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(TextureViewModel.class)) {
            return (T) new TextureViewModel(application, dirName);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}

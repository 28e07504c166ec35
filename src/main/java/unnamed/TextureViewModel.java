package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The textures the user added to the icon editor: the files of icon_studio/&lt;dirName&gt; in the app's
 * external files, as TextureItems of type 1, loaded off the main thread.
 */
public final class TextureViewModel extends AndroidViewModel {
    public final String dirName;
    public final MutableLiveData<List<TextureItem>> textureList = new MutableLiveData<>();

    public TextureViewModel(Application application, String dirName) {
        super(application);
        this.dirName = dirName;
        TaskRunner2.execute(this::load);
    }

    private void load() {
        File root = getApplication().getExternalFilesDir(null);
        File[] files = root == null ? null : new File(root, "icon_studio/" + dirName).listFiles();
        List<TextureItem> items = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    items.add(new TextureItem(file.getName(), 1));
                }
            }
        }
        textureList.postValue(items);
    }
}

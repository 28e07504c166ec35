package unnamed;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The online theme store's model: fetches the theme config (configState) and downloads and unpacks
 * themes (downloadState: loading, success or error; progressState: download and unpack progress).
 * themesLiveData carries both the progress and the results (a success as DownloadComplete) to the
 * store page.
 */
public class ThemeOnlineViewModel extends ViewModel {
    public final String tag = "ThemeOnlineViewModel";
    public final MutableLiveData<Object> configState = new MutableLiveData<>();
    public final MutableLiveData<Object> downloadState = new MutableLiveData<>();
    public final MutableLiveData<Object> progressState = new MutableLiveData<>();
    /** Whether the theme a preview asked for is on disk (false while it downloads). */
    public final MutableLiveData<Boolean> downloaded = new MutableLiveData<>();
    public final MediatorLiveData<Object> themesLiveData = new MediatorLiveData<>();

    public ThemeOnlineViewModel() {
        themesLiveData.addSource(progressState, value -> {
            if (value instanceof ResultBase) {
                themesLiveData.setValue(value);
            }
        });
        themesLiveData.addSource(downloadState, value -> {
            if (value instanceof SuccessResult) {
                themesLiveData.setValue(DownloadComplete.INSTANCE);
            } else if (value instanceof ResultBase) {
                themesLiveData.setValue(value);
            }
        });
    }

    /** Fetches the theme config of the given version into configState. */
    public final void loadConfig(int version, Context context) {
        final Context appContext = context.getApplicationContext();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchConfigCoroutine().fetchThemeConfig(this, appContext, version, continuation));
    }

    /**
     * Fetches the theme config of the given version again (the theme fragment's test mode switch
     * changed): configState is cleared first, so the store shows no stale config meanwhile.
     */
    public final void refresh(int version, Context context) {
        configState.setValue(null);
        loadConfig(version, context);
    }

    /** Downloads the theme zip at zipUrl into destDir and unpacks it there; reports on downloadState. */
    public final void downloadTheme(String zipUrl, String destDir, ThemeDataBeans theme) {
        ThemeDownloadCoroutine download = new ThemeDownloadCoroutine(this, zipUrl, destDir, theme);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> download.downloadAndExtractTheme(continuation));
    }

    /**
     * Downloads the theme named themeName into the store's play folder, then sets downloaded and runs
     * onDone on the main thread (downloadState's result comes there).
     */
    public final void downloadTheme(Context context, String themeName, Runnable onDone) {
        downloaded.setValue(false);
        downloadState.setValue(null);
        downloadState.observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value instanceof SuccessResult || value instanceof ErrorResult) {
                    downloadState.removeObserver(this);
                    downloaded.setValue(value instanceof SuccessResult);
                    if (onDone != null) {
                        onDone.run();
                    }
                }
            }
        });
        ThemeDataBeans theme = new ThemeDataBeans();
        theme.mThemeName = themeName;
        theme.mImgFilePath = KKStoreTabHostActivity.getThemePlayDir();
        downloadTheme(themeName, theme.mImgFilePath, theme);
    }

    /** Deletes a downloaded theme's folder and zip from the play folder. */
    public final void deleteTheme(Context context, ThemeDataBeans theme) {
        File folder = new File(KKStoreTabHostActivity.getThemePlayDir(), theme.mThemeName.trim());
        deleteRecursively(folder);
        new File(folder.getPath() + ".zip").delete();
        downloaded.setValue(false);
    }

    /** The folder a theme zip unpacks into: destDir plus the zip's name without ".zip". */
    public static String resolveExtractPath(ThemeOnlineViewModel owner, File zipFile, String destDir) {
        String name = zipFile.getName();
        if (name.endsWith(".zip")) {
            name = name.substring(0, name.length() - 4);
        }
        return new File(destDir, name).getPath();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}

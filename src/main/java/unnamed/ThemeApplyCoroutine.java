package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/**
 * The icon editor's background work, run as a coroutine block (a suspend function that never
 * suspends) off the main thread.
 * Kind 0 (DialogClickHandler kind 5, the home list's "delete" answer): removes the config (second)
 * and its folder, then reloads the home list when the context (first) is its HomeActivity.
 * Kind 1 (ImportIconPackCoroutine): the icon of the AppEntry (second) drawn with the config of the
 * editor the fragment (first) belongs to; returns the Bitmap.
 */
public final class ThemeApplyCoroutine implements Function2<Object, Object, Object>, SuspendFunction {
    public final Object first;
    public final Object second;
    public final int kind;

    public ThemeApplyCoroutine(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 1) {
            MainActivity activity = (MainActivity) ((Fragment) first).requireActivity();
            AppEntry entry = (AppEntry) second;
            IconConfig config = (IconConfig) activity.iconConfig.getValue();
            if (entry.bitmap == null || config == null) {
                return entry.bitmap;
            }
            return MainActivity.renderIcon(entry.bitmap, config, entry.bitmap.getWidth());
        }
        Context context = (Context) first;
        IconConfig config = (IconConfig) second;
        File dir = new File(MainActivity.configsRoot(context), config.getTitle());
        FilesKt.deleteRecursively(dir);
        if (context instanceof Activity) {
            // The home list is read in onCreate: recreating it shows the list without the config.
            Activity home = (Activity) context;
            home.runOnUiThread(home::recreate);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of several unrelated actions as a Function0, with the branch fixed by the kind given at
 * construction and the target cast to the type that branch expects, so a kind paired with the
 * wrong target fails with ClassCastException. The branches cover a shared-state copy, colour
 * previews for decoration and texture editors, a memory-sized value cache, shortcuts queued in
 * preferences, classpath roots as file systems, a theme activity's package check and a wallpaper
 * adapter refresh. Any throwable, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.iconlib.edit.studio.MainActivity;
import com.sp.launcher.InstallShortcutReceiver;
import com.sp.launcher.LauncherModel;
import com.welrovan.lib.theme.ThemeDownloadActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okio.FileSystem;
import okio.Okio;
import okio.Path;

import java.io.File;
import java.lang.ref.Reference;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ActionTask implements ActionSupplier, Function0<Object> {
    /**
     * Chooses the switch branch in invoke: 0 to 7 pick a named case, and any other value falls to
     * the wallpaper-adapter refresh.
     */
    public final int kind;
    /**
     * Cast inside invoke to whatever type the chosen kind needs; kind 5 returns it as is.
     */
    public final Object target;

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 only forwards the pair to CollectionsBase.copyState and returns its
                    // result.
                    return CollectionsBase.copyState((Pair) obj);
                case 1:
                    {
                        DecorationFragment fragment = (DecorationFragment) obj;
                        // Paints the preview with the first fill hex code; a string
                        // Color.parseColor rejects throws IllegalArgumentException, which leaves
                        // invoke before notifyIconChanged runs.
                        fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor(fragment.getDecoration().getFill().getHexCode().get(0)));
                        int state = MainActivity.sState;
                        Context requireContext = fragment.requireContext();
                        AppUtils.notifyIconChanged(requireContext);
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        // Kind 2 sizes a cache from the app's memory class: 0.2 of it normally,
                        // 0.15 on a low-RAM device.
                        Context context = (Context) ((ActionInfo) obj).context;
                        double d = 0.2d;
                        try {
                            // If the service lookup or cast fails, the exception is swallowed and
                            // the 0.2 fraction stays.
                            Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
                            if (((ActivityManager) systemService).isLowRamDevice()) {
                                d = 0.15d;
                            }
                        } catch (Exception unused) {
                        }
                        ValueHolder valueHolder;
                        if (d >= 0.0d && d <= 1.0d) {
                            ValueScope valueScope = new ValueScope();
                            // 256 MiB is kept when the ActivityManager lookup fails; otherwise the
                            // large memory class is used only when the app has the large-heap
                            // flag. With a low-RAM device and memory class 128, 0.15 * 128 MiB
                            // gives 20,132,659 bytes.
                            int memoryClass = 256;
                            try {
                                Object systemService2 = ContextCompat.getSystemService(context, ActivityManager.class);
                                ActivityManager activityManager = (ActivityManager) systemService2;
                                // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                                memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                            } catch (Exception unused2) {
                            }
                            // For example, 0.2 * 256 * 1 MiB gives 53,687,091 bytes. A size of
                            // zero or below falls back to an empty strong scope.
                            long cacheBytes = (long) (d * (memoryClass * 1048576L));
                            valueHolder = new ValueHolder(cacheBytes > 0L ? new ValueScope(cacheBytes, valueScope) : new ValueScope(0L, valueScope), valueScope);
                        } else {
                            // Reached only for a fraction outside 0 to 1; the error is reported
                            // and null is returned instead of a holder.
                            ErrorReporter.report("percent must be in the range [0.0, 1.0].");
                            valueHolder = null;
                        }
                        return valueHolder;
                    }
                case 3:
                    {
                        Context value = (Context) obj;
                        Reference launcherRef = LauncherAppState.getInstance(value).model.callbacks;
                        // canRestore is 1 when there is no callbacks reference or it has been
                        // cleared, meaning no launcher callbacks are attached to the model.
                        int canRestore = (launcherRef != null ? (LauncherModel.Callbacks) launcherRef.get() : null) == null ? 1 : 0;
                        // Work proceeds only while the receiver is not already processing and
                        // callbacks are attached; otherwise the queued entries stay in preferences
                        // for a later run.
                        if (!InstallShortcutReceiver.processing && canRestore == 0) {
                            SharedPreferences prefs = value.getSharedPreferences("com.sp.launcher.prefs", 0);
                            ArrayList<PendingShortcut> ready;
                            // Reading and clearing the queued set both happen under the receiver's
                            // LOCK, so another holder of that lock cannot add an entry between the
                            // read and the clear and have it wiped.
                            synchronized (InstallShortcutReceiver.LOCK) {
                                Set<String> stored = prefs.getStringSet("apps_to_install", null);
                                if (stored == null) {
                                    ready = new ArrayList<>();
                                } else {
                                    ready = new ArrayList<>();
                                    // An entry that throws while parsing or parses to null is
                                    // dropped, and it is still removed when the set is cleared.
                                    for (String entry : stored) {
                                        try {
                                            Object lock = InstallShortcutReceiver.LOCK;
                                            PendingShortcut parsed = ShortcutUtils.parseShortcut(value, entry);
                                            if (parsed != null) {
                                                ready.add(parsed);
                                            }
                                        } catch (Exception error) {
                                            error.toString();
                                        }
                                    }
                                    // commit writes synchronously; when no set was stored, nothing
                                    // is cleared.
                                    prefs.edit().putStringSet("apps_to_install", new HashSet<>()).commit();
                                }
                            }
                            ready.size();
                            Objects.toString(Thread.currentThread());
                            // Each parsed entry becomes a launcher item; entries whose toItem
                            // returns null are skipped, and addShortcuts runs only if at least one
                            // item remains.
                            if (!ready.isEmpty()) {
                                ArrayList<LauncherShortcutInfo> shortcuts = new ArrayList<>();
                                for (PendingShortcut installInfo : ready) {
                                    if (installInfo != null) {
                                        LauncherShortcutInfo shortcut = installInfo.toItem();
                                        Objects.toString(shortcut);
                                        if (shortcut != null) {
                                            shortcuts.add(shortcut);
                                        }
                                    }
                                }
                                Object lock = InstallShortcutReceiver.LOCK;
                                if (!shortcuts.isEmpty()) {
                                    LauncherModel launcherModel = LauncherAppState.getInstance(value).model;
                                    Reference callbacksRef = launcherModel.callbacks;
                                    // The callbacks are read again here, so they may be null if
                                    // the reference was cleared after the earlier check.
                                    launcherModel.addShortcuts(value, shortcuts, callbacksRef != null ? (LauncherModel.Callbacks) callbacksRef.get() : null, null);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        ClasspathRequest classpathRequest = (ClasspathRequest) obj;
                        ClassLoader classLoader = classpathRequest.loader;
                        FileSystem fileSource = classpathRequest.source;
                        // Kind 4 lists classpath roots: each file URL from getResources("")
                        // becomes a pair of the given file system and that directory's path, and
                        // URLs with any other protocol are skipped.
                        ArrayList<URL> rootUrls = Collections.list(classLoader.getResources(""));
                        ArrayList directoryRoots = new ArrayList();
                        for (URL url : rootUrls) {
                            Pair directoryRoot = null;
                            if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                                String separator = Path.DIRECTORY_SEPARATOR;
                                String file = new File(url.toURI()).toString();
                                directoryRoot = new Pair(fileSource, UrlCodec.parseHttpUrl(file));
                            }
                            if (directoryRoot != null) {
                                directoryRoots.add(directoryRoot);
                            }
                        }
                        ArrayList<URL> manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                        ArrayList jarRoots = new ArrayList();
                        for (URL manifest : manifests) {
                            String uri = manifest.toString();
                            Pair jarRoot = null;
                            int index;
                            // A manifest URL such as jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                            // passes; substring(4, index) strips the leading jar: and everything
                            // from the last ! on, leaving file:/a/b.jar, which File turns into
                            // /a/b.jar. Manifests outside a jar:file: URL are skipped.
                            if (StringsKt.startsWith(uri, "jar:file:", false) && (index = uri.lastIndexOf("!")) != -1) {
                                String separator = Path.DIRECTORY_SEPARATOR;
                                String jarFile = new File(URI.create(uri.substring(4, index))).toString();
                                // okio's public openZip reads the jar's end record and central directory
                                // into a zip file system, as the reader this stood for did.
                                FileSystem zipFileSystem = Okio.openZip(fileSource, UrlCodec.parseHttpUrl(jarFile));
                                // Each jar contributes its zip file system paired with the fixed
                                // root path, so its entries are addressed from the archive root.
                                jarRoot = new Pair(zipFileSystem, ClasspathRequest.DEFAULT_ROOT);
                            }
                            if (jarRoot != null) {
                                jarRoots.add(jarRoot);
                            }
                        }
                        // Directory roots come first, then jar roots, each in the order the class
                        // loader returned them.
                        return CollectionsKt.plus((Collection) directoryRoots, (Iterable) jarRoots);
                    }
                case 5:
                    // Kind 5 returns the target unchanged.
                    return obj;
                case 6:
                    {
                        TextureEditFragment fragment = (TextureEditFragment) obj;
                        fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor(fragment.getTexture().getFill().getHexCode().get(0)));
                        int state = MainActivity.sState;
                        Context requireContext2 = fragment.requireContext();
                        AppUtils.notifyIconChanged(requireContext2);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        // Kind 7 returns a Boolean: true only when this activity's package name
                        // equals the fixed string below.
                        Context activity = (ThemeDownloadActivity) obj;
                        int action = ThemeDownloadActivity.ACTION_DOWNLOAD;
                        return "launcher.d3d.launcher".equals(activity.getPackageName());
                    }
                default:
                    {
                        // Any kind not listed above lands here; a null adapter is skipped, making
                        // the call a no-op.
                        BaseAdapter adapter = ((WallpaperOnlineView) obj).adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            // getResources can throw IOException and toURI URISyntaxException; sneakyThrow lets
            // them and every other throwable leave with their own type instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the resource scan without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

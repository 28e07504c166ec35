package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo;
import com.android.wallpaper.util.IconAdapterBeanV2;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.google.gson.Gson;
import com.lib.request.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The icon-pack manager ("IconPackManager" in the log): one per process, it loads the icon colour
 * options of the icon pack named by locale ("s_s" means the built-in options, with no request),
 * on its executor, and answers on the main thread through handler.
 */
public final class ThemeOptionSelection implements OptionsSaver {
    /** Which options to load; the application sets "s_s" on launchers that use the built-in ones. */
    public static String locale;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static ThemeOptionSelection instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** While set, a chosen option is stored as the preview, not applied. */
    public boolean preview;
    /** The icon colour option (an IconColorOptionBean) applied, and the one chosen (previewed). */
    public Object applied;
    public Object selected;

    /** The folder of the built-in options in the assets, and of the downloaded ones in files/. */
    public static final String OPTIONS_DIR = "icon_pack_colors";
    /** The built-in index (an IconAdapterBeanV2) in OPTIONS_DIR. */
    public static final String INDEX_NAME = "index.json";
    private static final Gson GSON = new Gson();

    private ThemeOptionSelection(Context context) {
        this.context = context;
    }

    /** The process's manager, made on first use with the application's context. */
    public static synchronized ThemeOptionSelection getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeOptionSelection(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Applies the chosen icon colour option (an IconColorOptionBean, the first of selected), or
     * only previews it while preview is set; callback hears whether there was one to apply.
     */
    public void applyOptions(List selected, ResultCallback callback) {
        Object option = selected == null || selected.isEmpty() ? null : selected.get(0);
        if (!(option instanceof IconColorOptionBean)) {
            callback.onError(new IllegalArgumentException("no icon colour option chosen"));
            return;
        }
        this.selected = option;
        if (!preview) {
            this.applied = option;
            context.getSharedPreferences("req_pref_name", Context.MODE_PRIVATE).edit()
                    .putString(OPTIONS_DIR + "_applied", ((IconColorOptionBean) option).getId()).apply();
        }
        callback.onSuccess();
    }

    /** Previews the option of a tapped icon colour item; callback hears when it is stored. */
    public void load(IconColorItem item, ResultCallback callback) {
        preview = true;
        ArrayList chosen = new ArrayList();
        chosen.add(item.option);
        applyOptions(chosen, callback);
    }

    /** Where the downloaded options ("<id>.json") are extracted. */
    public static File optionsDir(Context context) {
        return new File(context.getFilesDir(), OPTIONS_DIR);
    }

    /** The zip the icon colour pack of this id is downloaded to. */
    public static File zipFile(Context context, int iconPackId) {
        return new File(context.getCacheDir(), OPTIONS_DIR + "_" + iconPackId + ".zip");
    }

    /** The built-in index's asset name, or null when the application carries none. */
    public String getDefaultName() throws IOException {
        String[] names = context.getAssets().list(OPTIONS_DIR);
        if (names != null) {
            for (String name : names) {
                if (INDEX_NAME.equals(name)) return OPTIONS_DIR + "/" + INDEX_NAME;
            }
        }
        return null;
    }

    /** The server's answer failed: the built-in options are loaded instead. */
    public void applyDefault(ComponentTask task) {
        executor.execute(() -> loadDefaultOptions(task));
    }

    /**
     * Builds the options of the built-in index for task (on the calling thread); with no built-in
     * index, or one that can't be read, task is sent an empty list.
     */
    public void loadDefaultOptions(ComponentTask task) {
        IconAdapterBeanV2 bean = null;
        try {
            String name = getDefaultName();
            if (!TextUtils.isEmpty(name)) bean = readIndex(context.getAssets().open(name));
        } catch (Exception e) {
            bean = null;
        }
        if (bean == null) {
            handler.post(new BackgroundTask(18, task, new ArrayList()));
            return;
        }
        new MultiTaskRunnable(this, bean, context, task, 1).run();
    }

    /**
     * The server's index (JSON of an IconAdapterBeanV2). A version newer than the stored one is
     * downloaded (its zip) first, in place of the stored one; then its options are built for task.
     */
    public void applyParsed(String body, ComponentTask task) {
        IconAdapterBeanV2 bean = GSON.fromJson(body, IconAdapterBeanV2.class);
        if (bean == null) throw new IllegalArgumentException("empty icon colour index");
        int stored = context.getSharedPreferences("req_pref_name", Context.MODE_PRIVATE).getInt(OPTIONS_DIR + "version", 0);
        if (bean.getVersion() > stored && !TextUtils.isEmpty(bean.getUrl())) {
            IconPackLoadRequest request = new IconPackLoadRequest(this, context, bean, task);
            Request.download(context, bean.getUrl(), zipFile(context, bean.getVersion()),
                    new IconPackDownloadCallback(this, zipFile(context, stored), context, bean.getVersion(), request));
            return;
        }
        executor.execute(new MultiTaskRunnable(this, bean, context, task, 1));
    }

    /** Reads the index named name from the assets and sends listener its options, as IconColorOptionBeans. */
    public void loadOptions(String name, OptionsLoadedCallback listener) throws IOException {
        IconAdapterBeanV2 bean = readIndex(context.getAssets().open(name));
        ArrayList options = new ArrayList();
        for (com.android.wallpaper.util.IconAdapterTagLite tag : bean.getTags()) {
            for (IconColorOptionBeanLite lite : tag.getColorOptions()) {
                IconColorOptionBean option = loadOption(context, lite, bean.getVersion());
                if (option != null) options.add(option);
            }
        }
        handler.post(() -> listener.onOptionsLoaded(options));
    }

    /**
     * The whole option lite names: "<id>.json" from the downloaded pack, else from the built-in
     * ones; null when neither has it. version is the index's, which the downloaded files match.
     */
    public IconColorOptionBean loadOption(Context context, IconColorOptionBeanLite lite, int version) throws IOException {
        String fileName = lite.getId() + ".json";
        File file = new File(optionsDir(context), fileName);
        InputStream in;
        if (file.isFile()) {
            in = new FileInputStream(file);
        } else {
            try {
                in = context.getAssets().open(OPTIONS_DIR + "/" + fileName);
            } catch (IOException e) {
                return null;
            }
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, IconColorOptionBean.class);
        }
    }

    /** A colour option without a tag of its own is grouped under its bean's id. */
    public static void applyColor(IconColorOptionBean bean, ColorCustomOption option) {
        if (TextUtils.isEmpty(option.getTag())) option.setTag(bean.getId());
    }

    /** Colours written without alpha (0xRRGGBB) are made opaque; a missing list of colours is empty. */
    public static void normalizeColors(List<ColorCustomInfo> infos) {
        if (infos == null) return;
        for (ColorCustomInfo info : infos) {
            int[] colors = info.getColors();
            if (colors == null) {
                info.setColors(new int[0]);
                continue;
            }
            for (int i = 0; i < colors.length; i++) {
                if ((colors[i] >>> 24) == 0) colors[i] |= 0xFF000000;
            }
        }
    }

    /** The options could not be built: listener is told on the main thread, with no list. */
    public void notifyFailure(OptionsLoadedCallback listener) {
        handler.post(() -> listener.onError(new IllegalStateException("icon colour options failed to load")));
    }

    /** Extracts the downloaded zip of the icon colour pack iconPackId into optionsDir. */
    public static void extractIconPack(ThemeOptionSelection manager, Context context, int iconPackId) throws IOException {
        File dir = optionsDir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile(context, iconPackId)))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                // An entry may not leave the folder ("../").
                if (!out.getCanonicalPath().startsWith(root)) throw new IOException("bad zip entry " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) os.write(buffer, 0, n);
                }
            }
        }
    }

    private static IconAdapterBeanV2 readIndex(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            IconAdapterBeanV2 bean = GSON.fromJson(reader, IconAdapterBeanV2.class);
            if (bean == null) throw new IOException("empty icon colour index");
            return bean;
        }
    }
}

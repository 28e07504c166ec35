package com.lib.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.FileUtils;

/**
 * The theme resources' requests: resource configs (lists of NodeBean) and file downloads. The
 * servers the code names can't be had: a request goes to the host the setting "launcher.server"
 * names (host:port, the local stand-in), keeping the url's path; without that setting it fails
 * at once and reaches no network.
 */
public final class Request {
    public static final Companion Companion = new Companion();
    public static final String SERVER_PROPERTY = "launcher.server";
    /** Downloads running, by url. */
    public static final HashMap<String, File> sTasks = new HashMap<>();
    public static final HashMap<String, File> requestMap = sTasks;
    /** What waits for a key being fetched (views, callbacks), by key; its users lock it. */
    public static final HashMap pending = new HashMap();
    public static final HashMap cache = pending;
    public static final HashMap urlMap = pending;
    public static final HashMap requestCache = pending;
    public static final HashMap pendingDownloads = pending;
    static final ExecutorService executor = Executors.newCachedThreadPool();

    private Request() {
    }

    /** Answers a config request, on a background thread. */
    public interface Callback<T> {
        /** The config, fresh from the server or (when the server fails) from the last copy. */
        void onResult(ArrayList<NodeBean<T>> list);

        /** A newer config than the one already answered. */
        void onUpgrade(ArrayList<NodeBean<T>> list);

        void onFail(Throwable throwable);

        default void onUpgrade(String json) {
        }
    }

    /** Answers a download, on a background thread. */
    public interface DownloadCallback {
        void onSuc();

        void onError();

        default void onProgress(long current, long total) {
        }
    }

    /** Kotlin callers: the same as Companion.loadJson. */
    public static <T> void load(Context context, String baseUrl, String name, String key, Callback<T> callback, Type type) {
        Companion.loadJson(context, baseUrl, name, key, callback, type);
    }

    /** Kotlin callers: the same as Companion.loadJson. */
    public static <T> void loadConfig(Context context, String baseUrl, String name, String key, Callback<T> callback, Type type) {
        Companion.loadJson(context, baseUrl, name, key, callback, type);
    }

    /**
     * Shows a style's preview: the copy kept as widget_res/preview/<previewName> when there is one,
     * else previewUrl from the server (kept afterwards by Glide's cache); the placeholder until then.
     */
    public static void loadPreview(Context context, android.widget.ImageView view, String previewName, String previewUrl, unnamed.PreviewOptions options) {
        File local = new File(new File(PrefUtils.Companion.getDir(context, "widget_res"), "preview"), previewName);
        Object model = local.isFile() ? local : localUrl(previewUrl);
        if (model == null) {
            view.setImageDrawable(options.placeholder);
            return;
        }
        Glide.with(view).load(model).placeholder(options.placeholder).into(view);
    }

    /** Kotlin callers: the same as Companion.download. */
    public static void download(Context context, String url, File file, DownloadCallback callback) {
        Companion.download(context, url, file, callback);
    }

    /** The body of url as text, blocking (call it off the main thread). */
    public static String getString(String url) throws IOException {
        return new String(fetch(url, null, null), StandardCharsets.UTF_8);
    }

    /** url with its scheme and host replaced by the stand-in server's; null without the setting. */
    public static String localUrl(String url) {
        String host = System.getProperty(SERVER_PROPERTY);
        if (host == null || TextUtils.isEmpty(url)) {
            return null;
        }
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        return "http://" + host + path + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
    }

    static byte[] fetch(String url, File into, DownloadCallback progress) throws IOException {
        String local = localUrl(url);
        if (local == null) {
            throw new IOException("no server for " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(local).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            ByteArrayOutputStream buffer = into == null ? new ByteArrayOutputStream() : null;
            if (into != null && into.getParentFile() != null) {
                into.getParentFile().mkdirs();
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = into != null ? new FileOutputStream(into) : buffer) {
                byte[] chunk = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(chunk)) > 0) {
                    out.write(chunk, 0, n);
                    done += n;
                    if (progress != null) {
                        progress.onProgress(done, total);
                    }
                }
            }
            return buffer != null ? buffer.toByteArray() : null;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The nodes of a config: the array under key (or the whole document when it is an array or
     * key is empty). A node's bean is its "resources" object, or the node itself without one.
     */
    public static <T> ArrayList<NodeBean<T>> parseNodes(String json, String key, Type type) {
        JsonElement root = JsonParser.parseString(json);
        JsonArray array;
        if (root.isJsonArray()) {
            array = root.getAsJsonArray();
        } else {
            JsonObject object = root.getAsJsonObject();
            JsonElement under = !TextUtils.isEmpty(key) && object.has(key) ? object.get(key) : null;
            if (under == null) {
                for (String name : object.keySet()) {
                    if (object.get(name).isJsonArray()) {
                        under = object.get(name);
                        break;
                    }
                }
            }
            array = under != null && under.isJsonArray() ? under.getAsJsonArray() : new JsonArray();
        }
        Gson gson = new Gson();
        ArrayList<NodeBean<T>> nodes = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject node = element.getAsJsonObject();
            JsonElement resources = node.has("resources") ? node.get("resources") : node;
            T bean = gson.fromJson(resources, type);
            String name = node.has("name") && !node.get("name").isJsonNull() ? node.get("name").getAsString() : null;
            String preview = node.has("preview") && !node.get("preview").isJsonNull() ? node.get("preview").getAsString() : null;
            nodes.add(new NodeBean<>(name, preview, bean));
        }
        return nodes;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Loads the image at url, blocking (call it off the main thread); previewUrl is tried when
         * url fails or is empty. Returns null when neither loads.
         */
        public Bitmap loadBitmap(Context context, String url, String previewUrl) {
            Bitmap bitmap = load(context, url);
            return bitmap != null ? bitmap : load(context, previewUrl);
        }

        /**
         * Loads the config name from baseUrl (baseUrl itself when it names a .json file) and
         * answers callback with the nodes under key. The last good copy is kept in the cache
         * folder and answers when the server fails; with neither, onFail.
         */
        public <T> void loadJson(Context context, String baseUrl, String name, String key, Callback<T> callback, Type type) {
            final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            final String url = baseUrl.endsWith(".json") || baseUrl.endsWith(".txt") ? baseUrl
                    : baseUrl + (name.contains(".") ? name : name + ".json");
            final File cache = new File(new File(app.getCacheDir(), "request"), (TextUtils.isEmpty(key) ? "" : key + "_") + (name.contains(".") ? name : name + ".json"));
            executor.execute(() -> {
                ArrayList<NodeBean<T>> nodes;
                try {
                    String json = new String(Request.fetch(url, null, null), StandardCharsets.UTF_8);
                    nodes = parseNodes(json, key, type);
                    cache.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(cache)) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                } catch (Throwable e) {
                    try {
                        if (cache.isFile()) {
                            String json = new String(java.nio.file.Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
                            callback.onResult(parseNodes(json, key, type));
                            return;
                        }
                    } catch (Throwable ignored) {
                    }
                    callback.onFail(e);
                    return;
                }
                callback.onResult(nodes);
            });
        }

        /**
         * Fetches the icon colour index of the options set name (icon_pack_colors/<name>.json on
         * the launcher's config server) on a background thread and hands its text to
         * callback.onUpgrade(String); a failed fetch reaches onFail.
         */
        public void fetch(Context context, String name, Callback<?> callback) {
            final String url = "https://cdn.example/launcher/icon_pack_colors/" + name + ".json";
            executor.execute(() -> {
                String json;
                try {
                    json = getString(url);
                } catch (Throwable e) {
                    callback.onFail(e);
                    return;
                }
                callback.onUpgrade(json);
            });
        }

        public <T> void requestData(Context context, String baseUrl, String name, String key, Callback<T> callback, Type type) {
            loadJson(context, baseUrl, name, key, callback, type);
        }

        public <T> void requestConfig(Context context, String url, String key, String name, Callback<T> callback, Type type) {
            loadJson(context, url, TextUtils.isEmpty(name) ? key : name, key, callback, type);
        }

        /** Downloads url into file on a background thread; a failed download leaves no file. */
        public void download(Context context, String url, File file, DownloadCallback callback) {
            synchronized (sTasks) {
                sTasks.put(url, file);
            }
            executor.execute(() -> {
                File archive = null;
                boolean ok;
                try {
                    if (unpacksInto(url, file)) {
                        // An archive asked into a folder (the icon packs' previews): its entries
                        // land in the folder, where the caller looks for them by name.
                        archive = new File(file.getPath() + ".zip");
                        Request.fetch(url, archive, callback);
                        unzip(archive, file);
                        archive.delete();
                    } else {
                        Request.fetch(url, file, callback);
                    }
                    ok = true;
                } catch (Throwable e) {
                    if (archive != null) {
                        archive.delete();
                    }
                    FileUtils.deleteRecursively(file);
                    ok = false;
                } finally {
                    synchronized (sTasks) {
                        sTasks.remove(url);
                    }
                }
                if (ok) {
                    callback.onSuc();
                } else {
                    callback.onError();
                }
            });
        }

        /** A ".zip" url asked into a file that is not itself named ".zip": a folder to unpack into. */
        static boolean unpacksInto(String url, File file) {
            String path = URI.create(url).getRawPath();
            return path != null && path.endsWith(".zip") && !file.getName().endsWith(".zip");
        }

        static void unzip(File archive, File folder) throws IOException {
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(archive))) {
                for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                    File out = new File(folder, entry.getName());
                    String root = folder.getCanonicalPath();
                    String path = out.getCanonicalPath();
                    if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                        throw new IOException("entry outside folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        byte[] chunk = new byte[8192];
                        for (int n; (n = in.read(chunk)) > 0; ) {
                            os.write(chunk, 0, n);
                        }
                    }
                }
            }
        }

        public void downloadFile(Context context, String url, File file, DownloadCallback callback) {
            download(context, url, file, callback);
        }

        public void downloadPack(Context context, String url, File file, DownloadCallback callback) {
            download(context, url, file, callback);
        }

        /**
         * Shows the image at url in view (an ImageView) from the stand-in server, previewUrl's
         * image when url fails; the placeholder (may be null) until then. Without the server
         * setting, only the placeholder.
         */
        public void loadIcon(Context context, android.view.View view, String url, String previewUrl, android.graphics.drawable.Drawable placeholder) {
            if (!(view instanceof android.widget.ImageView)) {
                return;
            }
            android.widget.ImageView imageView = (android.widget.ImageView) view;
            String model = localUrl(url);
            String fallback = localUrl(previewUrl);
            if (model == null && fallback == null) {
                imageView.setImageDrawable(placeholder);
                return;
            }
            com.bumptech.glide.RequestManager glide = Glide.with(context.getApplicationContext());
            glide.load(model != null ? model : fallback).placeholder(placeholder)
                    .error(model != null && fallback != null ? glide.load(fallback) : null).into(imageView);
        }

        /** Shows the downloaded image file in view (an ImageView), the placeholder until it loads. */
        public void loadInto(Context context, android.view.View view, File file, android.graphics.drawable.Drawable placeholder) {
            if (view instanceof android.widget.ImageView) {
                Glide.with(context.getApplicationContext()).load(file).placeholder(placeholder).into((android.widget.ImageView) view);
            }
        }

        private static Bitmap load(Context context, String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            try {
                // Through the stand-in server, as every other fetch of Request (none without it).
                return Glide.with(context.getApplicationContext()).asBitmap().load(localUrl(url)).submit().get();
            } catch (Exception e) {
                return null;
            }
        }
    }
}

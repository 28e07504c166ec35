package com.welrovan.lib.theme.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The theme store's config: the list of online themes for this launcher's flavour (themeName, set
 * at start). It is fetched from the config server, http://<host>/kklauncher/theme/<themeName>/
 * theme_config.json, where host is the setting "launcher.server" (host:port; the local stand-in
 * server sets it), and kept for the installed tab. No other server is reached.
 */
public final class ThemeConfigService {

    /** The setting naming the config server, host:port. */
    public static final String SERVER_PROPERTY = "launcher.server";

    public static String themeName = "super_p";

    /** The last config fetched, or null. */
    public static String cachedConfig;

    private ThemeConfigService() {
    }

    public static String getConfigUrl() {
        String host = System.getProperty(SERVER_PROPERTY, "127.0.0.1");
        return "http://" + host + "/kklauncher/theme/" + themeName + "/theme_config.json";
    }

    /**
     * A URL of the config as the code reaches it: a path on the config server ("/kklauncher/...")
     * becomes a URL on that server; a full URL, or "", stays as it is.
     */
    public static String resolveUrl(String url) {
        if (url == null || !url.startsWith("/")) {
            return url;
        }
        return "http://" + System.getProperty(SERVER_PROPERTY, "127.0.0.1") + url;
    }

    /** Fetches the config (and keeps it); throws when the server can't be reached or answers no config. */
    public static String loadConfig() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getConfigUrl()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("theme config: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copyStream(in, out);
            }
            cachedConfig = new String(out.toByteArray(), StandardCharsets.UTF_8);
            return cachedConfig;
        } finally {
            connection.disconnect();
        }
    }

    /** The kept config, fetched first if there is none; "{}" when it can't be had. */
    public static String getConfigJson() {
        if (cachedConfig == null) {
            try {
                loadConfig();
            } catch (IOException e) {
                return "{}";
            }
        }
        return cachedConfig;
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}

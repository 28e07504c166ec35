package unnamed;

import android.os.AsyncTask;

import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Fetches a 3D wallpaper for its preview: the archive at url is saved as dir/name.zip and unpacked
 * into dir/name; its pictures (the layers, back first by file name) become results. A wallpaper
 * already unpacked is not fetched again. Then handler gets message 1 with results, or 2 when it
 * failed, and the loading dialog closes.
 */
public final class DownloadTask extends AsyncTask<Void, Void, Boolean> {
    public ArrayList<String> results = new ArrayList<>();
    public String url;
    public String dir;
    public String name;
    public FontHandler handler;
    public LoadingDialogHolder loadingDialog;

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            File folder = new File(dir, name);
            if (!layersIn(folder)) {
                File zip = new File(dir, name + ".zip");
                zip.getParentFile().mkdirs();
                download(zip);
                try {
                    unzip(zip, folder);
                } catch (Exception e) {
                    FileUtils.deleteRecursively(folder);
                    throw e;
                }
                zip.delete();
            }
            return layersIn(folder) && !isCancelled();
        } catch (Exception e) {
            return false;
        }
    }

    /** Fetches url into zip, blocking until Request's download ends. */
    private void download(File zip) throws Exception {
        final Exception[] failure = {null};
        final Object lock = new Object();
        final boolean[] done = {false};
        Request.Companion.download(null, url, zip, new Request.DownloadCallback() {
            @Override
            public void onSuc() {
                finish(null);
            }

            @Override
            public void onError() {
                finish(new java.io.IOException("download failed: " + url));
            }

            private void finish(Exception e) {
                synchronized (lock) {
                    failure[0] = e;
                    done[0] = true;
                    lock.notifyAll();
                }
            }
        });
        synchronized (lock) {
            while (!done[0]) {
                lock.wait();
            }
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private static void unzip(File zip, File folder) throws Exception {
        folder.mkdirs();
        String root = folder.getCanonicalPath() + File.separator;
        try (ZipFile file = new ZipFile(zip)) {
            java.util.Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(folder, entry.getName());
                // Entries that would land outside the folder are skipped.
                if (!out.getCanonicalPath().startsWith(root) || entry.isDirectory()) {
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = file.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** Collects the pictures of folder into results; true when there is at least one. */
    private boolean layersIn(File folder) {
        results.clear();
        File[] files = folder.listFiles();
        if (files == null) {
            return false;
        }
        Arrays.sort(files);
        for (File file : files) {
            String lower = file.getName().toLowerCase(java.util.Locale.ROOT);
            if (file.isFile() && (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".webp"))) {
                results.add(file.getPath());
            }
        }
        return !results.isEmpty();
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null) {
            handler.obtainMessage(ok ? 1 : 2, results).sendToTarget();
        }
    }
}

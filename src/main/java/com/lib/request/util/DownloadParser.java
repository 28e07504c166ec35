package com.lib.request.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

/** Writes a downloaded response body into its file (MultiTaskRunnable kind 6, SectionLoadTask). */
public final class DownloadParser {
    private DownloadParser() {
    }

    /**
     * Copies body into target, replacing what was there; throws when it can't, leaving no partial
     * file. The list the callers pass along is not read here (the code says nothing of it).
     */
    public static void parse(File target, ResponseBody body, ArrayList list) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            body.close();
        }
    }
}

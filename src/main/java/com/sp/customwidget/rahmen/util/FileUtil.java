package com.sp.customwidget.rahmen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The pictures of the photo-frame and contact widgets: each is a PNG in the app's "rahmen"
 * folder, and the widgets keep its file name.
 */
public class FileUtil {
    private static final String DIR = "rahmen";

    private static File file(Context context, String name) {
        File f = new File(name);
        return f.isAbsolute() ? f : new File(new File(context.getFilesDir(), DIR), name);
    }

    /** Writes the bitmap as a new PNG and returns its file name, or null when it cannot. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = "rahmen_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return name;
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap getRahmenBitmap(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file(context, name))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean deleteRahmenImage(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        return file(context, name).delete();
    }
}

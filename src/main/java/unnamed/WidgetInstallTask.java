package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A theme widget shipped inside the theme's folder (path relative to packageDir): copies it to the
 * widget's archive (target), then installs it. Runs off the main thread.
 */
public final class WidgetInstallTask implements Runnable {
    public final Context context;
    public final String widgetType;
    public final String path;
    public final File packageDir;
    public final File target;
    public final WidgetInstallRunnable install;

    public WidgetInstallTask(Context context, String widgetType, String path, File packageDir, File target,
            WidgetInstallRunnable install) {
        this.context = context;
        this.widgetType = widgetType;
        this.path = path;
        this.packageDir = packageDir;
        this.target = target;
        this.install = install;
    }

    @Override
    public void run() {
        File source = new File(packageDir, path);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("IconPackComposeUtils", "cannot copy widget " + source, e);
            target.delete();
            return;
        }
        install.invoke();
    }
}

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

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A single supplier for several unrelated deferred actions. kind picks the branch, and target is
 * cast to whatever that branch expects.
 */
public final class ActionTask implements ActionSupplier {
    public final int kind;
    public final Object target;

    public ActionTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        try {
            // Every throwable, including checked IOException from the classpath scan, is rethrown
            // unchanged through sneakyThrow.
            switch (this.kind) {
                case 0:
                    return CollectionsBase.copyState((Pair) obj);
                case 1:
                    {
                        // Kind 1 previews the first hex code of the decoration fill. A malformed
                        // code makes parseColor throw, and that is rethrown.
                        DecorationFragment fragment = (DecorationFragment) obj;
                        fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) fragment.getDecoration().getFill().getHexCode().get(0)));
                        int state = MainActivity.sState;
                        Context requireContext = fragment.requireContext();
                        CamUtils.refreshTheme(requireContext);
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        // Kind 2 sizes a memory cache as a fraction of the app heap: 20%, or 15%
                        // on low-RAM devices.
                        Context context = (Context) ((ActionInfo) obj).context;
                        double d = 0.2d;
                        try {
                            Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
                            if (((ActivityManager) systemService).isLowRamDevice()) {
                                d = 0.15d;
                            }
                        } catch (Exception unused) {
                        }
                        ValueHolder valueHolder;
                        if (d >= 0.0d && d <= 1.0d) {
                            ValueScope valueScope = new ValueScope();
                            // 256 MB is used when the memory class cannot be read.
                            int memoryClass = 256;
                            try {
                                Object systemService2 = ContextCompat.getSystemService(context, ActivityManager.class);
                                ActivityManager activityManager = (ActivityManager) systemService2;
                                // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                                memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                            } catch (Exception unused2) {
                            }
                            // For example, 0.2 * 256 * 1 MiB gives 53,687,091 bytes. A size of
                            // zero or below falls back to DataUrlParser(23).
                            long cacheBytes = (long) (d * (memoryClass * 1048576L));
                            valueHolder = new ValueHolder(cacheBytes > 0L ? new ValueScope(cacheBytes, valueScope) : new DataUrlParser(23), valueScope);
                        } else {
                            ErrorReporter.report("percent must be in the range [0.0, 1.0].");
                            valueHolder = null;
                        }
                        return valueHolder;
                    }
                case 3:
                    {
                        // Kind 3 moves shortcuts queued under "apps_to_install" into the model. It
                        // does nothing while the receiver is processing or while no launcher
                        // callbacks are attached, so the queue stays stored.
                        Context value = (Context) obj;
                        Reference launcherRef = LauncherAppState.getInstance(value).model.callbacks;
                        // 1 means no launcher callbacks are attached.
                        int canRestore = (launcherRef != null ? (LauncherRef) launcherRef.get() : null) == null ? 1 : 0;
                        if (!InstallShortcutReceiver.processing && canRestore == 0) {
                            SharedPreferences prefs = value.getSharedPreferences("com.sp.launcher.prefs", 0);
                            ArrayList<PendingInstall> ready;
                            // Reading and clearing the stored set happen as one step under LOCK.
                            synchronized (InstallShortcutReceiver.LOCK) {
                                Set<String> stored = prefs.getStringSet("apps_to_install", null);
                                if (stored == null) {
                                    ready = new ArrayList<>();
                                } else {
                                    ready = new ArrayList<>();
                                    for (String entry : stored) {
                                        // Parse errors are swallowed per entry, so one bad entry
                                        // does not stop the rest; entries that fail or parse to
                                        // null are dropped.
                                        try {
                                            Object lock = InstallShortcutReceiver.LOCK;
                                            PendingInstall parsed = ShortcutUtils.parseShortcut(value, entry);
                                            if (parsed != null) {
                                                ready.add(parsed);
                                            }
                                        } catch (Exception error) {
                                            error.toString();
                                        }
                                    }
                                    // The set is replaced with an empty one even when entries
                                    // failed, so failed entries are never retried. commit() writes
                                    // synchronously.
                                    prefs.edit().putStringSet("apps_to_install", new HashSet<>()).commit();
                                }
                            }
                            ready.size();
                            Objects.toString(Thread.currentThread());
                            if (!ready.isEmpty()) {
                                ArrayList<LauncherShortcutInfo> shortcuts = new ArrayList<>();
                                for (PendingInstall installInfo : ready) {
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
                                    // The callbacks reference is read again and passes null if it
                                    // has been cleared since the earlier check.
                                    launcherModel.addShortcuts(value, shortcuts, callbacksRef != null ? (LauncherRef) callbacksRef.get() : null, null);
                                }
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 4:
                    {
                        // Kind 4 lists classpath roots: directories from getResources("") first,
                        // then the jars that hold a META-INF/MANIFEST.MF.
                        ClasspathRequest classpathRequest = (ClasspathRequest) obj;
                        ClassLoader classLoader = classpathRequest.loader;
                        FileSource fileSource = classpathRequest.source;
                        ArrayList<URL> rootUrls = Collections.list(classLoader.getResources(""));
                        ArrayList arrayList = new ArrayList();
                        for (URL url : rootUrls) {
                            Pair entry2 = null;
                            // Only file: URLs become directory roots; other protocols are skipped.
                            if (EqualityUtils.areEqual(url.getProtocol(), "file")) {
                                String separator = FileRequest.SEPARATOR;
                                String file = new File(url.toURI()).toString();
                                entry2 = new Pair(fileSource, UrlCodec.parseHttpUrl(file));
                            }
                            if (entry2 != null) {
                                arrayList.add(entry2);
                            }
                        }
                        ArrayList<URL> manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                        ArrayList arrayList2 = new ArrayList();
                        for (URL manifest : manifests) {
                            String uri = manifest.toString();
                            Pair entry3 = null;
                            int index;
                            // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, index)
                            // yields "file:/a/b.jar". A URL with no "!" is skipped.
                            if (StringMatching.startsWith(uri, "jar:file:", false) && (index = StringSearch.indexOf(uri, 6, "!")) != -1) {
                                String separator = FileRequest.SEPARATOR;
                                String file2 = new File(URI.create(uri.substring(4, index))).toString();
                                FileResponse fileResponse = fileSource.open(UrlCodec.parseHttpUrl(file2));
                                ArchiveFileSystem zipFileSystem;
                                readArchive:
                                try {
                                    long fileLength = fileResponse.size();
                                    // The end record is at least 22 bytes, so a shorter file
                                    // cannot be a zip.
                                    long scanOffset = fileLength - 22L;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + fileResponse.size());
                                    }
                                    // The end-of-central-directory record is 22 bytes plus a comment of up to 64 KiB,
                                    // so its signature is searched backwards from the end of the file.
                                    long stopOffset = Math.max(fileLength - 65558L, 0L);
                                    do {
                                        BufferedByteSource zipSource = new BufferedByteSource(fileResponse.openSource(scanOffset));
                                        TimeRange eocd = null;
                                        int commentLength = 0;
                                        try {
                                            // 101010256 is 0x06054b50, the
                                            // end-of-central-directory signature.
                                            if (zipSource.readIntLe() == 101010256) {
                                                int disk = zipSource.readShortLe() & 0xffff;
                                                int startDisk = zipSource.readShortLe() & 0xffff;
                                                long diskRecordCount = zipSource.readShortLe() & 0xffff;
                                                // Multi-disk archives are rejected: entries on this
                                                // disk must equal total entries, and both disk
                                                // numbers must be 0.
                                                if (diskRecordCount != (zipSource.readShortLe() & 0xffff) || disk != 0 || startDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the 4-byte central directory size.
                                                zipSource.skip(4L);
                                                long centralDirectoryOffset = zipSource.readIntLe() & 0xffffffffL;
                                                commentLength = zipSource.readShortLe() & 0xffff;
                                                eocd = new TimeRange(diskRecordCount, centralDirectoryOffset, commentLength);
                                                zipSource.readBytes(commentLength);
                                            }
                                        } finally {
                                            zipSource.close();
                                        }
                                        if (eocd != null) {
                                            // If this is a Zip64 file, replace the EOCD with the Zip64 EOCD.
                                            long locatorOffset = scanOffset - 20L;
                                            if (locatorOffset > 0L) {
                                                BufferedByteSource locatorSource = new BufferedByteSource(fileResponse.openSource(locatorOffset));
                                                Throwable locatorError = null;
                                                try {
                                                    // 117853008 is 0x07064b50, the Zip64 locator
                                                    // signature. The locator must name disk 0 and a
                                                    // total of one disk.
                                                    if (locatorSource.readIntLe() == 117853008) {
                                                        int diskRecordCount2 = locatorSource.readIntLe();
                                                        long zip64EocdStartPosition2 = locatorSource.readLongLe();
                                                        int totalDiskRecordCount2 = locatorSource.readIntLe();
                                                        if (totalDiskRecordCount2 != 1 || diskRecordCount2 != 0) {
                                                            throw new IOException("unsupported zip: spanned");
                                                        }
                                                        BufferedByteSource zip64EocdSource = new BufferedByteSource(fileResponse.openSource(zip64EocdStartPosition2));
                                                        Throwable zip64Error = null;
                                                        try {
                                                            int zip64Eocd2 = zip64EocdSource.readIntLe();
                                                            // 101075792 is 0x06064b50, the Zip64 end record
                                                            // signature.
                                                            if (zip64Eocd2 != 101075792) {
                                                                throw new IOException("bad zip: expected "
                                                                        + ResultValue.toHex(101075792)
                                                                        + " but was "
                                                                        + ResultValue.toHex(zip64Eocd2));
                                                            }
                                                            // Skips the 8-byte record size and the two 2-byte
                                                            // version fields.
                                                            zip64EocdSource.skip(12L);
                                                            int diskRecordCount2Zip64 = zip64EocdSource.readIntLe();
                                                            int startDiskRecordCount2Zip64 = zip64EocdSource.readIntLe();
                                                            long entryCount2Zip64 = zip64EocdSource.readLongLe();
                                                            if (entryCount2Zip64 != zip64EocdSource.readLongLe()
                                                                    || diskRecordCount2Zip64 != 0
                                                                    || startDiskRecordCount2Zip64 != 0) {
                                                                throw new IOException("unsupported zip: spanned");
                                                            }
                                                            // Skips the 8-byte central directory size and then
                                                            // reads its 8-byte offset.
                                                            zip64EocdSource.skip(8L);
                                                            long eocdStartPosition3 = zip64EocdSource.readLongLe();
                                                            // The Zip64 record supplies the entry count and
                                                            // offset, while the comment length comes from the
                                                            // classic record.
                                                            eocd = new TimeRange(entryCount2Zip64, eocdStartPosition3, commentLength);
                                                        } catch (Throwable error) {
                                                            zip64Error = error;
                                                            throw error;
                                                        } finally {
                                                            if (zip64Error == null) {
                                                                zip64EocdSource.close();
                                                            } else {
                                                                try {
                                                                    zip64EocdSource.close();
                                                                } catch (Throwable closeError) {
                                                                    ThrowableUtils.addSuppressedSafely(zip64Error, closeError);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Throwable error) {
                                                    locatorError = error;
                                                    throw error;
                                                } finally {
                                                    if (locatorError == null) {
                                                        locatorSource.close();
                                                    } else {
                                                        try {
                                                            locatorSource.close();
                                                        } catch (Throwable closeError) {
                                                            ThrowableUtils.addSuppressedSafely(locatorError, closeError);
                                                        }
                                                    }
                                                }
                                            }
                                            ArrayList entries = new ArrayList();
                                            BufferedByteSource centralSource = new BufferedByteSource(fileResponse.openSource(eocd.endTime));
                                            Throwable centralError = null;
                                            try {
                                                // In eocd, startTime holds the entry count and
                                                // endTime holds the central directory offset.
                                                long limit = eocd.startTime;
                                                for (long i = 0L; i < limit; i++) {
                                                    ZipEntryInfo entry = ResultValue.readEntry(centralSource);
                                                    // Each local header must start before the central
                                                    // directory.
                                                    if (entry.offset >= eocd.endTime) {
                                                        throw new IOException("bad zip: local file header offset >= central directory offset");
                                                    }
                                                    FileRequest root = ClasspathRequest.DEFAULT_ROOT;
                                                    // Only names that ValueScope.accept allows are kept.
                                                    if (ValueScope.accept(entry.name)) {
                                                        entries.add(entry);
                                                    }
                                                }
                                            } catch (Throwable error) {
                                                centralError = error;
                                                throw error;
                                            } finally {
                                                if (centralError == null) {
                                                    centralSource.close();
                                                } else {
                                                    try {
                                                        centralSource.close();
                                                    } catch (Throwable closeError) {
                                                        ThrowableUtils.addSuppressedSafely(centralError, closeError);
                                                    }
                                                }
                                            }
                                            ResultValue.sealList(entries);
                                            zipFileSystem = new ArchiveFileSystem();
                                            break readArchive;
                                        }
                                        // The scan moves back one byte at a time and opens a fresh
                                        // source on each step, up to 65,537 positions.
                                        scanOffset += -1L;
                                    } while (scanOffset >= stopOffset);
                                    throw new IOException("not a zip: end of central directory signature not found");
                                } catch (Throwable theError) {
                                    try {
                                        fileResponse.close();
                                    } catch (Throwable closeError) {
                                        ThrowableUtils.addSuppressedSafely(theError, closeError);
                                    }
                                    throw theError;
                                }
                                // On success, errors from closing the file are ignored.
                                try {
                                    fileResponse.close();
                                } catch (Throwable ignored) {
                                }
                                entry3 = new Pair(zipFileSystem, ClasspathRequest.DEFAULT_ROOT);
                            }
                            if (entry3 != null) {
                                arrayList2.add(entry3);
                            }
                        }
                        return ListMerger.concat(arrayList, arrayList2);
                    }
                case 5:
                    // Kind 5 returns target unchanged.
                    return obj;
                case 6:
                    {
                        TextureEditFragment fragment = (TextureEditFragment) obj;
                        // Kind 6 is the texture counterpart of kind 1.
                        fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) fragment.getTexture().getFill().getHexCode().get(0)));
                        int state = MainActivity.sState;
                        Context requireContext2 = fragment.requireContext();
                        CamUtils.refreshTheme(requireContext2);
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        Context activity = (ThemeDownloadActivity) obj;
                        int action = ThemeDownloadActivity.ACTION_DOWNLOAD;
                        // Kind 7 is true only when the app's package name equals this literal.
                        return "launcher.d3d.launcher".equals(activity.getPackageName());
                    }
                default:
                    {
                        // The default kind refreshes the wallpaper list, but only once an adapter
                        // exists.
                        BaseAdapter adapter = ((WallpaperOnlineView) obj).adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the resource scan without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

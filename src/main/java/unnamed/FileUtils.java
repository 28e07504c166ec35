/*
 * Static file helpers: recursive copies from a document tree or a plain file tree, recursive
 * delete, archive unpacking with a path check on each entry, writing a string to a file, and a
 * memoized external cache path. Both copy methods recurse into each directory child, creating
 * folders as they go, and move file bytes through a 256 KiB buffer. The copy and delete helpers
 * print or drop their failures, so a caller cannot tell a partial result from a full one. unzip
 * rethrows unexpected errors unchecked, and writeText declares IOException.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class FileUtils {
    /**
     * Memoized external cache path. An empty value means none has been found yet.
     */
    public static String cacheDir;

    static {
        new LazyDispatcher(new ServiceFactory(1));
        new LazyDispatcher(new ServiceFactory(2));
        cacheDir = "";
    }

    public static void copyDocumentTree(Context context, DocumentFile documentFile, File file) {
        // The getClass() calls act as null checks, failing early with NullPointerException on a
        // null argument.
        documentFile.getClass();
        // An unreadable source is skipped silently; for a directory, that skips its whole subtree.
        if (documentFile.canRead()) {
            int i;
            if (documentFile.isDirectory()) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Each child maps to a destination entry of the same name under file, which keeps
                // the tree's shape.
                DocumentFile[] children = documentFile.listFiles();
                children.getClass();
                i = 0;
                while (i < children.length) {
                    copyDocumentTree(context, children[i], new File(file, children[i].getName()));
                    i++;
                }
            } else {
                // only images, videos, xml, zip and text files are copied
                String name = documentFile.getName();
                name.getClass();
                if (!StringsKt.endsWith(name, ".png", false)) {
                    name = documentFile.getName();
                    name.getClass();
                    if (!StringsKt.endsWith(name, ".jpg", false)) {
                        name = documentFile.getName();
                        name.getClass();
                        if (!StringsKt.endsWith(name, ".mp4", false)) {
                            name = documentFile.getName();
                            name.getClass();
                            if (!StringsKt.endsWith(name, ".xml", false)) {
                                name = documentFile.getName();
                                name.getClass();
                                if (!StringsKt.endsWith(name, ".zip", false)) {
                                    name = documentFile.getName();
                                    name.getClass();
                                    if (!StringsKt.endsWith(name, ".txt", false)) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // created stays true when the destination already exists, so that file is
                // overwritten. If createNewFile returns false, the copy is skipped. If it throws,
                // created keeps its true value and the copy is still attempted.
                boolean created = true;
                if (!file.exists()) {
                    try {
                        file.getParentFile().mkdirs();
                        created = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (created) {
                    try {
                        InputStream openInputStream = context.getContentResolver().openInputStream(documentFile.getUri());
                        OutputStream fileOutputStream = new FileOutputStream(file);
                        // Copies in 262144-byte (256 KiB) chunks. The loop ends on the first read
                        // that returns 0 or -1.
                        byte[] buffer = new byte[262144];
                        while (true) {
                            openInputStream.getClass();
                            i = openInputStream.read(buffer);
                            if (i <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, i);
                        }
                        openInputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void copyFileTree(File source, File destination) {
        int i;
        // Copying a path onto itself does nothing; the two are compared by absolute path string.
        if (!TextUtils.equals(destination.getAbsolutePath(), source.getAbsolutePath())) {
            if (source.isDirectory()) {
                if (!destination.exists()) {
                    destination.mkdirs();
                }
                File[] children = source.listFiles();
                // listFiles() returns null on an I/O error. In that case the destination directory
                // is created but left empty.
                if (children != null) {
                    i = 0;
                    while (i < children.length) {
                        copyFileTree(children[i], new File(destination, children[i].getName()));
                        i++;
                    }
                }
            } else {
                // Same create-then-copy rule as in copyDocumentTree.
                boolean created = true;
                if (!destination.exists()) {
                    try {
                        destination.getParentFile().mkdirs();
                        created = destination.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (created) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(source);
                        FileOutputStream fileOutputStream = new FileOutputStream(destination);
                        byte[] buffer = new byte[262144];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            i = read;
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, i);
                        }
                        fileInputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Children are deleted first, because File.delete() cannot remove a non-empty directory. Any
     * throwable, including one from a null listFiles() result, is swallowed and ends the walk at
     * that point.
     */
    public static void deleteRecursively(File file) {
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    for (File child : file.listFiles()) {
                        child.getClass();
                        deleteRecursively(child);
                    }
                }
                file.delete();
            }
        } catch (Throwable ignored) {
        }
    }

    public static final String getCacheDirPath(Context context) {
        // An empty result is never treated as found. A null context or unavailable external
        // storage therefore leads to a fresh lookup on the next call.
        if (cacheDir.length() > 0) {
            return cacheDir;
        }
        File externalCacheDir;
        String absolutePath;
        if (context != null) {
            externalCacheDir = context.getExternalCacheDir();
        } else {
            externalCacheDir = null;
        }
        // getExternalCacheDir() returns null when shared storage is not available.
        if (externalCacheDir == null || (absolutePath = externalCacheDir.getAbsolutePath()) == null) {
            absolutePath = "";
        }
        cacheDir = absolutePath;
        return absolutePath;
    }

    /**
     * Unpacks every file entry under outputPath, then deletes the archive. Directory entries are
     * skipped, since each file's parent folders are made on demand. An entry that fails
     * checkZipEntry aborts the whole unpack, leaving earlier files written and the archive in
     * place.
     */
    public static void unzip(File file, String outputPath) {
        try {
            File outputDir = new File(outputPath);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            ZipFile zipFile = new ZipFile(file);
            Enumeration entries = zipFile.entries();
            entries.getClass();
            // A single 1 KiB buffer is reused across all entries.
            byte[] buffer = new byte[1024];
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                zipEntry.getClass();
                if (zipEntry.isDirectory()) {
                    continue;
                }
                try {
                    checkZipEntry(new File(outputPath, zipEntry.getName()), outputPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                File entryFile = new File(outputDir, zipEntry.getName());
                if (!entryFile.getParentFile().exists()) {
                    entryFile.getParentFile().mkdirs();
                }
                OutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(entryFile));
                InputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                while (true) {
                    int read = bufferedInputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
                bufferedInputStream.close();
                bufferedOutputStream.close();
            }
            zipFile.close();
            try {
                // The source archive is deleted only after every entry was written, and a failed
                // delete is ignored.
                file.delete();
            } catch (Throwable ignored) {
            }
        } catch (Throwable th) {
            // Any other throwable, checked ones included, leaves through sneakyThrow without being
            // wrapped. The throw keyword here only satisfies the compiler, because sneakyThrow
            // never returns.
            throw sneakyThrow(th);
        }
    }

    /**
     * Replaces the file's contents with text, encoded by FileWriter in the platform default
     * charset. The writer is closed in finally even when the write fails.
     */
    public static void writeText(File file, String text) throws IOException {
        text.getClass();
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(file));
            bufferedWriter.write(text);
            bufferedWriter.flush();
        } finally {
            if (bufferedWriter != null) {
                bufferedWriter.close();
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // and a checked exception escapes methods that never declare it.
        throw (T) thrown;
    }

    /**
     * Throws when file, an entry of an archive being unpacked, would land outside outputPath
     * (an entry name such as "../x" escaping the folder).
     */
    static void checkZipEntry(File file, String outputPath) throws IOException {
        // Canonical paths resolve ".." segments and symlinks before the comparison. The separator
        // suffix keeps a sibling such as /out2/a from passing a check against /out.
        String folder = new File(outputPath).getCanonicalPath();
        String path = file.getCanonicalPath();
        if (!path.equals(folder) && !path.startsWith(folder + File.separator)) {
            throw new IOException("Zip entry outside the target folder: " + file.getPath());
        }
    }
}

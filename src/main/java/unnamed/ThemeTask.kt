/*
 * Downloads a theme archive, unpacks it, applies an icon pack or wallpaper, and fetches the theme
 * store's config. The long-running methods return Any instead of throwing: a success value (a
 * File, a directory path, a config result or an empty string) or a DownloadFailure that wraps the
 * caught exception, so callers must check the type. The File that download returns is the kind of
 * input extract takes, and both report progress through an (amount so far, total) callback.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.view.WindowManager
import com.iconlib.edit.studio.MainActivity
import com.iconlib.edit.studio.bean.IconConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.ZipException
import java.util.zip.ZipFile

class ThemeTask {

        private val TAG = "ThemeRepository"

        /**
         * Dismisses the dialog first, then replaces the activity's icon config with a copy that
         * differs only in iconPack. It requires the fragment's context to be a MainActivity whose
         * state holds an IconConfig; otherwise the casts throw.
         */
        suspend fun applyTheme(
            progressDialog: ProgressDialog,
            fragment: IconPackFragment,
            iconPackPath: String,
        ) {
            // Assigning a new value to the state is what tells the state's collectors about the
            // change.
            progressDialog.dismiss()
            (fragment.context as MainActivity).iconConfigState.value =
                ((fragment.context as MainActivity).iconConfigState.value as IconConfig)
                    .copy(iconPack = iconPackPath)
        }

        /**
         * Applies the wallpaper image stored at the given path.
         */
        suspend fun applyWallpaper(wallpaperPath: String, activity: Context) {
            try {
                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeFile(wallpaperPath)
                } catch (e: OutOfMemoryError) {
                    // a failed decode leaves the bitmap null
                } catch (e: Exception) {
                    // a failed decode leaves the bitmap null
                }
                // An unreadable or missing file therefore ends the method quietly, without an
                // error log.
                if (bitmap == null) return

                val brand = Build.BRAND
                // On these two device brands the code waits two seconds before setting the
                // wallpaper.
                if ("Xiaomi" == brand || "Redmi" == brand) {
                    Thread.sleep(2000)
                }

                val windowManager =
                    activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The bitmap is scaled to the screen size before it is set, and that same size is
                // then used for the wallpaper's size.
                val screenSize = WallpaperPaths.getScreenSize(windowManager)
                val resized = WallpaperPaths.scaleBitmap(bitmap, screenSize)

                WallpaperPaths.setWallpaper(activity, resized, screenSize)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    WallpaperPaths.setWallpaper(activity, resized, screenSize)
                }

                WallpaperPaths.updateWallpaperSize(activity, screenSize)
            } catch (t: Throwable) {
                Log.e("ThemeDownloadActivity", "Failed to apply wallpaper", t)
            }
        }

        /**
         * Returns the downloaded File or a DownloadFailure; the file is named after the last
         * segment of the URL path.
         */
        suspend fun download(
            destDir: String,
            themeUrl: String,
            onProgress: (Int, Int) -> Unit,
        ): Any {
            return try {
                val u = URL(themeUrl)
                val urlConnection = u.openConnection()
                if (urlConnection == null) {
                    return DownloadFailure(Exception("Connection failed"))
                }
                // This is -1 when the server sends no length.
                val length = urlConnection.contentLength
                val zipFileName = File(u.path).name // lấy tên gốc
                val file = File(destDir, zipFileName)
                val dir = File(destDir)
                if (!dir.exists()) {
                    dir.mkdirs() // create folder
                }

                // A file of the expected size is reused. For example, with length 1000 and a local
                // file of 1000 bytes, the File comes back without any network read.
                if (file.exists()) {
                    val zipFileSize = getFileSize(file)
                    if (zipFileSize == length.toLong()) {
                        return file // Đã tải đủ
                    }
                }
                // The file is overwritten from the start; both streams are closed even if the copy
                // throws.
                val copied = urlConnection.getInputStream().use { inputStream ->
                    FileOutputStream(file).use { fos ->
                        copyStreamWithProgress(inputStream, fos, length, onProgress)
                    }
                }
                // With a known length, a short copy such as 900 of 1000 bytes is a failure. With
                // length -1 any byte count is accepted.
                if (copied != length.toLong() && length != -1) {
                    Log.e(TAG, "Download incomplete bytesCopied=$copied, length=$length")
                    return DownloadFailure(Exception("Download incomplete"))
                }
                file
            } catch (e: Exception) {
                Log.e(TAG, "downloadTheme failed", e)
                DownloadFailure(e)
            }
        }

        /** Copies input to output, reporting (bytes so far, length) after each block; returns the bytes copied. */
        private fun copyStreamWithProgress(input: java.io.InputStream, output: java.io.OutputStream, length: Int, onProgress: (Int, Int) -> Unit): Long {
            val buffer = ByteArray(8192)
            var copied = 0L
            var n = input.read(buffer)
            while (n >= 0) {
                output.write(buffer, 0, n)
                copied += n
                onProgress(copied.toInt(), length)
                n = input.read(buffer)
            }
            return copied
        }

        /**
         * Returns 0 for a missing file or when opening or reading fails, and that 0 then goes into
         * download's size comparison.
         */
        private fun getFileSize(file: File): Long {
            if (!file.exists()) return 0L
            var stream: FileInputStream? = null
            return try {
                stream = FileInputStream(file)
                stream.available().toLong()
            } catch (e: Exception) {
                Log.e(TAG, "getFileSize failed", e)
                0L
            } finally {
                try { stream?.close() } catch (e: IOException) {}
            }
        }

        /**
         * Returns unzipDir on success or a DownloadFailure; the zip file is closed in every case.
         */
        suspend fun extract(
            zipFile: File,
            unzipDir: String,
            onProgress: (Int, Int) -> Unit,
        ): Any {
            var zipZile: ZipFile? = null
            return try {
                zipZile = ZipFile(zipFile)
                val target = File(unzipDir)
                if (!target.exists()) {
                    if (!target.mkdirs()) {
                        Log.e(TAG, "Failed to make directories: ${target.absolutePath}")
                        return DownloadFailure(Exception("Failed to create output directory"))
                    }
                }
                // Entries of unknown size (-1) are left out of the total. For example, sizes 300,
                // -1 and 700 give a total of 1000.
                var total = 0L
                zipZile.entries().asSequence().forEach {
                    if (it.size >= 0L) {
                        total += it.size
                    }
                }

                var copied = 0L
                val totalInt = total.toInt()
                onProgress(0, totalInt)
                // Directory entries are skipped here; their folders come from the mkdirs call for
                // each file's parent.
                for (entry in zipZile.entries()) {
                    if (entry.isDirectory) continue
                    val outFile = File(target, entry.name)
                    try {
                        val canonicalPath = outFile.canonicalPath
                        val targetPath = target.canonicalPath
                        // The trailing separator stops a sibling such as /x/themeA from matching a
                        // target of /x/theme.
                        val targetPrefix =
                            if (targetPath.endsWith(File.separator)) targetPath else targetPath + File.separator
                        if (!canonicalPath.startsWith(targetPrefix)) {
                            throw SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath)
                        }
                    } catch (e: SecurityException) {
                        // entries that resolve outside the target directory are skipped
                        continue
                    }

                    val parentExists = outFile.parentFile?.exists()
                    if (!parentExists!!) outFile.parentFile?.mkdirs()

                    // Progress grows by the bytes actually written for each file, not by the size
                    // the entry declares.
                    copied += zipZile.getInputStream(entry).use { inputStream ->
                        FileOutputStream(outFile).use { output -> inputStream.copyTo(output) }
                    }
                    onProgress(copied.toInt(), totalInt)
                }
                unzipDir
            } catch (e: ZipException) {
                Log.e(TAG, "extractTheme ZipException", e)
                DownloadFailure(e)
            } catch (e: IOException) {
                Log.e(TAG, "extractTheme IOException", e)
                DownloadFailure(e)
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "extractTheme IllegalArgumentException", e)
                DownloadFailure(e)
            } catch (e: Exception) {
                Log.e(TAG, "extractTheme Exception", e)
                DownloadFailure(e)
            } finally {
                try {
                    zipZile?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to close zip", e)
                }
            }
        }

        /**
         * The theme store's config from the config server (ThemeConfigService, which keeps it as
         * the applied config) for the store's online tab. An empty string means the version the
         * setting theme_version points at is not newer than currentVersion; a failure comes back
         * as DownloadFailure, not thrown.
         */
        suspend fun fetchThemeConfig(context: Context, currentVersion: Int): Any = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            try {
                // The setting holds the URL of a version file, which is read as text, trimmed and
                // parsed as an integer.
                val versionUrl = context.applicationContext
                    .getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS).getString("theme_version", "")
                if (!versionUrl.isNullOrEmpty()) {
                    try {
                        // For example, a remote version of 5 with currentVersion 5 returns an
                        // empty string, while 6 goes on to the full load.
                        if (URL(com.welrovan.lib.theme.config.ThemeConfigService.resolveUrl(versionUrl)).readText().trim().toInt() <= currentVersion) {
                            return@withContext ""
                        }
                    } catch (e: Exception) {
                        // An unreadable version falls through to a full fetch.
                    }
                }
                // This is reached when the setting is empty, the remote version is newer, or the
                // version could not be read or parsed.
                com.welrovan.lib.theme.config.ThemeConfigService.loadConfig()
            } catch (e: Exception) {
                Log.e(TAG, "fetchThemeConfig failed", e)
                DownloadFailure(e)
            }
        }
    }

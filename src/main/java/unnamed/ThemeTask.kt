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
import com.welrovan.lib.theme.ThemeDownloadActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.ZipException
import java.util.zip.ZipFile

class ThemeTask {

        private val TAG = "ThemeRepository"

        suspend fun applyTheme(
            progressDialog: ProgressDialog,
            fragment: IconPackFragment,
            iconPackPath: String,
        ) {
            // The fragment must be attached to MainActivity and iconConfigState must hold an
            // IconConfig, otherwise the casts throw.
            progressDialog.dismiss()
            (fragment.context as MainActivity).iconConfigState.setValue(
                ((fragment.context as MainActivity).iconConfigState.value as IconConfig)
                    .copy(whenIconPackChange = iconPackPath)
            )
        }

        /**
         * Applies the wallpaper image stored at the given path.
         */
        suspend fun applyWallpaper(wallpaperPath: String, activity: ThemeDownloadActivity) {
            // Every failure, including a file that cannot be decoded, is logged or ignored here
            // and never reaches the caller.
            try {
                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeFile(wallpaperPath)
                } catch (e: OutOfMemoryError) {
                    // a failed decode leaves the bitmap null
                } catch (e: Exception) {
                    // a failed decode leaves the bitmap null
                }
                if (bitmap == null) return

                val brand = Build.BRAND
                if ("Xiaomi" == brand || "Redmi" == brand) {
                    Thread.sleep(2000)
                }

                val windowManager =
                    activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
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
         * Failures are returned as DownloadFailure results rather than thrown.
         */
        suspend fun download(
            destDir: String,
            themeUrl: String,
            onProgress: (Int, Int) -> Unit,
        ): ResultUtils<File> {
            return try {
                val u = URL(themeUrl)
                val urlConnection = u.openConnection()
                if (urlConnection == null) {
                    return ResultUtils(DownloadFailure(Exception("Connection failed")))
                }
                val length = urlConnection.contentLength
                val zipFileName = File(u.path).name // lấy tên gốc
                val file = File(destDir, zipFileName)
                val dir = File(destDir)
                if (!dir.exists()) {
                    dir.mkdirs() // create folder
                }

                // An existing file whose size equals the reported length is returned as the
                // finished download without fetching it again.
                if (file.exists()) {
                    val zipFileSize = getFileSize(file)
                    if (zipFileSize == length.toLong()) {
                        return ResultUtils(file) // Đã tải đủ
                    }
                }
                val inputStream = urlConnection.getInputStream()
                val fos = FileOutputStream(file)
                val copied = inputStream.copyStreamWithProgress(fos, length, onProgress)
                fos.close()
                inputStream.close()
                // contentLength is -1 when the server does not report it, and then any byte count
                // is accepted.
                if (copied != length.toLong() && length != -1) {
                    Log.e(TAG, "Download incomplete bytesCopied=$copied, length=$length")
                    return ResultUtils(DownloadFailure(Exception("Download incomplete")))
                }
                ResultUtils(file)
            } catch (e: Exception) {
                Log.e(TAG, "downloadTheme failed", e)
                ResultUtils(DownloadFailure(e))
            }
        }

        /**
         * Returns 0 when the file is missing or cannot be read.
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
                closeQuietly(stream)
            }
        }

        suspend fun extract(
            zipFile: File,
            unzipDir: String,
            onProgress: (Int, Int) -> Unit,
        ): ResultUtils<String> {
            var zipZile: ZipFile? = null
            return try {
                zipZile = ZipFile(zipFile)
                val target = File(unzipDir)
                if (!target.exists()) {
                    if (!target.mkdirs()) {
                        Log.e(TAG, "Failed to make directories: ${target.absolutePath}")
                        return ResultUtils(DownloadFailure(Exception("Failed to create output directory")))
                    }
                }
                var total = 0L
                // ZipEntry.size is -1 when unknown, and such entries add nothing to the total.
                // Sizes 100, 200 and unknown give 300.
                zipZile.entries().asSequence().forEach {
                    if (it.size >= 0L) {
                        total += it.size
                    }
                }

                var copied = 0L
                val totalInt = total.toInt()
                onProgress(0, totalInt)
                for (entry in zipZile.entries()) {
                    // Directory entries are skipped. Parent folders for files are created below as
                    // needed.
                    if (entry.isDirectory) continue
                    val outFile = File(target, entry.name)
                    try {
                        val canonicalPath = outFile.canonicalPath
                        val targetPath = target.canonicalPath
                        // The trailing separator keeps a sibling such as /data/themeX from passing
                        // as inside /data/theme.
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

                    val inputStream = zipZile.getInputStream(entry)
                    val output = FileOutputStream(outFile)
                    copied += inputStream.copyStream(output)
                    output.close()
                    inputStream.close()
                    // Progress counts uncompressed bytes written, which matches the entry sizes
                    // summed into the total.
                    onProgress(copied.toInt(), totalInt)
                }
                ResultUtils(unzipDir)
            } catch (e: ZipException) {
                Log.e(TAG, "extractTheme ZipException", e)
                ResultUtils(DownloadFailure(e))
            } catch (e: IOException) {
                Log.e(TAG, "extractTheme IOException", e)
                ResultUtils(DownloadFailure(e))
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "extractTheme IllegalArgumentException", e)
                ResultUtils(DownloadFailure(e))
            } catch (e: Exception) {
                Log.e(TAG, "extractTheme Exception", e)
                ResultUtils(DownloadFailure(e))
            } finally {
                try {
                    zipZile?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to close zip", e)
                }
            }
        }
    }

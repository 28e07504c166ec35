/*
 * Runs icon pack import steps for MainActivity and routes their failures back to the UI thread.
 * The two import variants differ only in whether an existing output directory is deleted first and
 * in the code, 0 or 1, handed to ImportErrorRunnable. applyImportedIconPack produces a bitmap on
 * the IO dispatcher and then passes it to the main thread.
 */
package unnamed

import android.graphics.Bitmap
import com.iconlib.edit.studio.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportIconPackCoroutine {
    /**
     * Deleting before mkdirs leaves outputDir empty, so no files from an earlier import remain.
     * packNameRef must hold a String, or the cast throws and the catch reports it like any other
     * failure.
     */
    suspend fun importWithCleanup(hostActivity: MainActivity, activity: MainActivity, outputDir: File, packNameRef: MutableRef<Any?>, extractDir2: File) = try {
        if (outputDir.exists()) outputDir.deleteRecursively()
        outputDir.mkdirs()
        MainActivity.importIconPack(activity, hostActivity, outputDir, packNameRef.value as String, extractDir2)
    } catch (e: Exception) {
        activity.runOnUiThread(ImportErrorRunnable(hostActivity, e, 0))
    }

    suspend fun importWithoutCleanup(hostActivity: MainActivity, activity: MainActivity, outputDir: File, packNameRef: MutableRef<Any?>, extractDir2: File) = try {
        outputDir.mkdirs()
        MainActivity.importIconPack(activity, hostActivity, outputDir, packNameRef.value as String, extractDir2)
    } catch (e: Exception) {
        activity.runOnUiThread(ImportErrorRunnable(hostActivity, e, 1))
    }
    suspend fun applyImportedIconPack(entry: AppEntry, fragment: AppIconGridFragment, bitmapRef: MutableRef<Any?>, holder: IconGridItemHolder) {
        // The bitmap is produced on the IO dispatcher, then used on the main thread.
        bitmapRef.value = withContext(Dispatchers.IO, ThemeApplyCoroutine(fragment, entry, null, 1) as suspend CoroutineScope.() -> Any?)
        // bitmapRef must hold a Bitmap by now. A null result from the IO step makes this cast
        // throw.
        withContext(Dispatchers.Main, LoadIconSuspendLambda(holder, fragment, entry, bitmapRef.value as Bitmap, null) as suspend CoroutineScope.() -> Any?)
    }
}

package unnamed

import android.app.ProgressDialog
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the icon pack the user picked in IconPackFragment (UiCallback 5), as a launched
 * coroutine's body: the archive is copied to zipFile and unpacked into packDir unless that folder
 * is there already, then the pack is applied and the progress dialog closed on the main thread.
 */
class LoadIconPackCoroutine(
    private val packDir: File, private val fragment: IconPackFragment, private val file: DocumentFile,
    private val zipFile: File, private val dialog: ProgressDialog, private val packName: String,
    completion: Continuation<*>?
) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { load() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun load() {
        if (!packDir.exists()) {
            zipFile.parentFile?.mkdirs()
            fragment.requireContext().contentResolver.openInputStream(file.uri)?.use { input ->
                zipFile.outputStream().use { input.copyTo(it) }
            }
            ThemeTask().extract(zipFile, packDir.path) { _, _ -> }
        }
        withContext(Dispatchers.Main) {
            ThemeTask().applyTheme(dialog, fragment, packDir.path)
        }
    }
}

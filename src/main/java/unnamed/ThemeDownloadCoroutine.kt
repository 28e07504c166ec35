/*
 * Downloads a theme archive, extracts it and reports each stage through the owner's downloadState.
 * Progress is posted by PairPoster, with code 0 for the download and 1 for the extract. After a
 * successful extract, the theme's beans are also posted to two ThemeApplyTracker channels, so
 * other observers learn of the new theme.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welrovan.lib.theme.beans.ThemeDataBeans
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class ThemeDownloadCoroutine(
    private val owner: ThemeOnlineViewModel, private val themeName: String, private val destDir: String,
    private val beans: ThemeDataBeans
) {

    /**
     * Publishes LoadingResult, then a success or error result on downloadState. Any thrown
     * exception except cancellation becomes an ErrorResult with a fallback message.
     */
    suspend fun downloadAndExtractTheme() {
        val tag = owner.tag
        val liveData: MutableLiveData<Any?> = owner.downloadState
        try {
            liveData.value = LoadingResult.instance


            val downloadResult = ThemeTask().download(destDir, themeName) { done, total -> PairPoster(owner, 0).invoke(done, total) }

            // A failed download stops here. If the failure carries no exception, downloadState
            // stays at LoadingResult.
            if (downloadResult is DownloadFailure) {
                val e = ResultUtils.exceptionOrNull(downloadResult)
                if (e != null) {
                    liveData.value = ErrorResult(e.message ?: "Download failed", e)
                    Log.e(tag, "Failed to download theme", e)
                }
                return
            }


            val zipFile = downloadResult as File

            val extractPath: String = zipFile.absolutePath
            // The extract target comes from resolveExtractPath, based on the zip file and destDir.
            val s = ThemeOnlineViewModel.resolveExtractPath(owner, zipFile, destDir)


            val extractResult = ThemeTask().extract(zipFile, s) { done, total -> PairPoster(owner, 1).invoke(done, total) }

            if (extractResult !is DownloadFailure) {

                val result = extractResult as String
                owner.downloadState.setValue(SuccessResult(result))
                ThemeApplyTracker.themeDownloadEvent.postValue(ThemeDownloadedEvent(beans))
                ThemeApplyTracker.downloadedTheme.postValue(beans)
            }

            // Checked after the success branch as well. When it yields an exception, ErrorResult
            // replaces the state set so far.
            val e = ResultUtils.exceptionOrNull(extractResult)
            if (e != null) {
                owner.downloadState.setValue(ErrorResult(e.message ?: "Extract failed", e))
                Log.e(owner.tag, "Failed to extract theme", e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {

            liveData.setValue(ErrorResult(e.message ?: "Unknown error", e))

            Log.e(tag, "downloadAndExtractTheme exception", e)
        }
    }

}

package unnamed

import android.content.Context
import android.util.Log

class FetchConfigCoroutine {

    /**
     * Moves configState from DefaultInstance to ConfigSuccess or ConfigError. LiveData.setValue
     * must run on the main thread.
     */
    suspend fun fetchThemeConfig(owner: ThemeOnlineViewModel, context: Context, index: Int) {
        val tag = owner.tag
        val liveData = owner.configState
        try {
            liveData.value = DefaultInstance.instance

            val result = BitmapHolder.themeRepository.fetchThemeConfig(context, index)

            if (result !is DownloadFailure) {

                // A result of any other type throws ClassCastException, which the catch below
                // turns into ConfigError.
                val themeConfig = result as String
                liveData.setValue(ConfigSuccess(themeConfig))
                ThemeApplyTracker.themeConfigUpdated.postValue(Unit)
            }

            // Reached on both paths; it sets ConfigError only when the result carries an
            // exception.
            val e = ResultUtils.exceptionOrNull(result)
            if (e != null) {

                liveData.setValue(ConfigError(e.message ?: "Unknown error"))
                Log.e(tag, "Failed to fetch theme config", e)
            }
        } catch (e: Exception) {

            liveData.setValue(ConfigError(e.message ?: "Unknown error"))

            Log.e(tag, "fetchThemeConfig exception", e)
        }
    }

    /**
     * Same flow as fetchThemeConfig, using the wallpaper repository and wallpaperConfigUpdated.
     */
    suspend fun fetchWallpaperConfig(owner: WallpaperOnlineViewModel, context: Context, index: Int) {
        val tag = owner.tag
        val liveData = owner.configState
        try {
            liveData.setValue(DefaultInstance.instance)

            val result = BitmapHolder.wallpaperRepository.fetchWallpaperConfig(context, index)

            if (result !is DownloadFailure) {

                val wallpaperConfig = result as String
                liveData.setValue(ConfigSuccess(wallpaperConfig))
                ThemeApplyTracker.wallpaperConfigUpdated.postValue(Unit)
            }

            val e = ResultUtils.exceptionOrNull(result)
            if (e != null) {

                liveData.setValue(ConfigError(e.message ?: "Unknown error"))
                Log.e(owner.tag, "Failed to fetch wallpaper config", e)
            }
        } catch (e: Exception) {
            liveData.setValue(ConfigError(e.message ?: "Unknown error"))

            Log.e(owner.tag, "fetchWallpaperConfig exception", e)
        }
    }

}

/*
 * Loads an online config for a view model and reports each stage through that model's configState.
 * invoke picks the theme or wallpaper path by kind and starts it on the caller's continuation, so
 * the fetch can suspend and resume like any coroutine body. Each path first sets configState to
 * DefaultInstance.instance and then maps the result. A non-failure result is taken as the config
 * string: it is wrapped in ConfigSuccess, and Unit is posted on a ThemeApplyTracker channel. An
 * exception from the result, or one thrown along the way, becomes ConfigError.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Fetches the online configs. Made with (view model, context, version, null, kind) it is also the
 * body of a launched coroutine (Java's CollectionUtil.launch): kind 0 fetches the theme config into
 * a ThemeOnlineViewModel, kind 1 the wallpaper config into a WallpaperOnlineViewModel.
 */
class FetchConfigCoroutine() : (Any?, Continuation<Unit>) -> Any? {
    private var owner: Any? = null
    private var context: Context? = null
    private var index = 0
    private var kind = 0

    /**
     * owner must be the view model type that kind selects: ThemeOnlineViewModel for 0,
     * WallpaperOnlineViewModel for 1. Otherwise the cast in invoke throws ClassCastException.
     */
    constructor(owner: Any, context: Context, index: Int, completion: Continuation<*>?, kind: Int) : this() {
        this.owner = owner
        this.context = context
        this.index = index
        this.kind = kind
    }

    /**
     * scope is ignored. context must have been set by the secondary constructor, or the !! throws.
     * Any kind other than 1 takes the theme path.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        val ctx = context!!
        val body: suspend () -> Unit = if (kind == 1) {
            { fetchWallpaperConfig(owner as WallpaperOnlineViewModel, ctx, index) }
        } else {
            { fetchThemeConfig(owner as ThemeOnlineViewModel, ctx, index) }
        }
        // Returns COROUTINE_SUSPENDED when the fetch suspends, otherwise the body's result, as a
        // coroutine body's invoke must.
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun fetchThemeConfig(owner: ThemeOnlineViewModel, context: Context, index: Int) {
        val tag = owner.tag
        val liveData = owner.configState
        try {
            liveData.value = DefaultInstance.instance

            // Runs on the caller's dispatcher, unlike the wallpaper path, which switches to IO for
            // the repository call.
            val result = ThemeTask().fetchThemeConfig(context, index)

            if (result !is DownloadFailure) {

                val themeConfig = result as String
                liveData.setValue(ConfigSuccess(themeConfig))
                ThemeApplyTracker.themeConfigUpdated.postValue(Unit)
            }

            // Checked after the success branch as well. When it yields an exception, ConfigError
            // replaces the state set so far.
            val e = ResultUtils.exceptionOrNull(result)
            if (e != null) {

                liveData.setValue(ConfigError(e.message ?: "Unknown error"))
                Log.e(tag, "Failed to fetch theme config", e)
            }
        } catch (e: Exception) {

            // Any thrown exception, including a failed cast to String, ends here. The message
            // falls back to "Unknown error" when it is null.
            liveData.setValue(ConfigError(e.message ?: "Unknown error"))

            Log.e(tag, "fetchThemeConfig exception", e)
        }
    }

    suspend fun fetchWallpaperConfig(owner: WallpaperOnlineViewModel, context: Context, index: Int) {
        val tag = owner.tag
        val liveData = owner.configState
        try {
            liveData.setValue(DefaultInstance.instance)

            // Only the repository call moves to Dispatchers.IO. The setValue calls before and
            // after it stay on the calling context.
            val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { WallpaperRepository.fetchWallpaperConfig(context, index) }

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

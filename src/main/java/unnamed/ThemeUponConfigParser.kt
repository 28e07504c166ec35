package unnamed

import com.google.gson.Gson
import com.solririo.iconpack.util.ThemeUponConfig

/** Reads an icon pack's multi_layer_upon_config.json. */
object ThemeUponConfigParser {
    @JvmStatic
    fun parse(json: String): ThemeUponConfig = Gson().fromJson(json, ThemeUponConfig::class.java)
}

package unnamed

import com.google.gson.Gson
import com.solririo.iconpack.util.MultiLayerConfig

/** Reads an icon pack's multi_layer_config.json. */
object MultiLayerConfigParser {
    @JvmStatic
    fun parse(json: String): MultiLayerConfig = Gson().fromJson(json, MultiLayerConfig::class.java)
}

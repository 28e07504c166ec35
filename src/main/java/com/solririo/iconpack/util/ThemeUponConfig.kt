package com.solririo.iconpack.util

import androidx.annotation.Keep

/** An icon pack's multi_layer_upon_config.json: only layers drawn over the icon. */
@Keep
data class ThemeUponConfig(
    val uponLayers: List<UponLayer> = emptyList(),
    val renderConfig: RenderConfig = RenderConfig()
) {
    companion object
}

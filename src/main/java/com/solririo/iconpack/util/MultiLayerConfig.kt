package com.solririo.iconpack.util

import androidx.annotation.Keep

/**
 * An icon pack's multi_layer_config.json: the backs an icon is drawn on, the masks cut from them
 * (each naming the backs it fits), the layers drawn over the icon, and how many of them to draw
 * (all when the config says nothing).
 */
@Keep
data class MultiLayerConfig(
    val iconBacks: List<IconBackLayer> = emptyList(),
    val iconMasks: List<IconMaskLayer> = emptyList(),
    val uponLayers: List<UponLayer> = emptyList(),
    val renderConfig: RenderConfig = RenderConfig()
) {
    companion object
}

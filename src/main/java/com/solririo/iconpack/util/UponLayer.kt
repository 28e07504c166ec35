/*
 * One overlay layer: its file, type, position and color mode, plus order, enabled flag, optional
 * mask ids and nested child layers.
 */
package com.solririo.iconpack.util

import androidx.annotation.Keep

import unnamed.ColorMode
import unnamed.LayerType

@Keep
data class UponLayer(
    val fileName: String,
    val type: LayerType,
    val position: UponPosition,
    var colorMode: ColorMode,
    val order: Int = 0,
    val enabled: Boolean = true,
    val maskIds: List<String>? = null,
    val childUponLayers: List<UponLayer> = mutableListOf()
) {
    companion object
}

/*
 * Layer placement rule: a position mode with optional allowed corners and an optional fixed
 * corner.
 */
package com.solririo.iconpack.util

import androidx.annotation.Keep

import unnamed.Corner
import unnamed.PositionMode

@Keep
data class UponPosition(
    val mode: PositionMode,
    val allowedCorners: List<Corner>?,
    val fixedCorner: Corner?
) {
    companion object
}

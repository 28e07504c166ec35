/*
 * Render strategy with counts; the defaults are ALL, a fixed and minimum count of 1, and a maximum
 * of -1.
 */
package com.solririo.iconpack.util

import androidx.annotation.Keep

import unnamed.RenderStrategy

@Keep
data class RenderConfig(
    val strategy: RenderStrategy = RenderStrategy.ALL,
    val fixedCount: Int = 1,
    val minCount: Int = 1,
    val maxCount: Int = -1
) {
    companion object
}

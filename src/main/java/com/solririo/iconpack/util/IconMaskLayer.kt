/*
 * Mask layer with id and resource, listing the back layer ids it pairs with.
 */
package com.solririo.iconpack.util

import androidx.annotation.Keep

@Keep
data class IconMaskLayer(
    val id: String,
    val resource: String,
    val backIds: List<String>
) {
    companion object
}

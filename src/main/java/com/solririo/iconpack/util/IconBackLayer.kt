/*
 * Back layer identified by id, with its resource name; @Keep stops shrinking from renaming it.
 */
package com.solririo.iconpack.util

import androidx.annotation.Keep

@Keep
data class IconBackLayer(
    val id: String,
    val resource: String
) {
    companion object
}

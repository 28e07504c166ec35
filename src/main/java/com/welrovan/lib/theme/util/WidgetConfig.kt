/*
 * Holds a widget's name, type and download URL; Gson reads the URL from the download_url key.
 */
package com.welrovan.lib.theme.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WidgetConfig(
    var widget_name: String = "",
    var widget_type: String = "",
    @SerializedName("download_url")
    var url: String = "",
) {

}

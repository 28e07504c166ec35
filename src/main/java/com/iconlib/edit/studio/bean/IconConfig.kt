package com.iconlib.edit.studio.bean

import com.google.gson.Gson

/** One icon-editor configuration: its title, the icon pack it draws from ("" for none), and its logo. */
data class IconConfig(
    var title: String = "",
    var iconPack: String = "",
    var logo: Logo = Logo(),
) {
    /** A copy sharing no objects with this one (through its JSON form, as configs are saved). */
    fun deepCopy(): IconConfig = Gson().fromJson(Gson().toJson(this), IconConfig::class.java)
}

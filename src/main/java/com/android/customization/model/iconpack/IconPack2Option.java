package com.android.customization.model.iconpack;

/**
 * An icon pack of the icon pack section: a built-in one (drawable preview) or one of the remote
 * config (read by Gson), with where to download it and its preview image.
 */
public class IconPack2Option {
    public String name;
    public String url;
    public String previewUrl;
    public int drawableId;

    public IconPack2Option(String name, String url, String previewUrl, int drawableId) {
        this.name = name;
        this.url = url;
        this.previewUrl = previewUrl;
        this.drawableId = drawableId;
    }
}

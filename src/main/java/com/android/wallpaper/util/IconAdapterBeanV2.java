package com.android.wallpaper.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The index of an icon colour pack (read from its JSON by Gson): its version, the zip holding its
 * options' files, and its tags, each naming the colour options (by id) it groups.
 */
public class IconAdapterBeanV2 {
    private int version;
    private String url;
    private List<IconAdapterTagLite> tags = new ArrayList<>();

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<IconAdapterTagLite> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }

    public void setTags(List<IconAdapterTagLite> tags) {
        this.tags = tags;
    }
}

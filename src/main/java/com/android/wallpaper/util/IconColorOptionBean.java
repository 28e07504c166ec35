package com.android.wallpaper.util;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One icon colour option of an icon colour pack, as its JSON holds it (read by Gson): its id, the
 * icon colours it applies, how they were made (pre_method), and the icon pack it goes with.
 */
public class IconColorOptionBean {
    private String id;
    private List<ColorCustomOption> icon_colors = new ArrayList<>();
    private String pre_method;
    private String iconpack_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ColorCustomOption> getIcon_colors() {
        return icon_colors;
    }

    public void setIcon_colors(List<ColorCustomOption> icon_colors) {
        this.icon_colors = icon_colors;
    }

    public String getPre_method() {
        return pre_method;
    }

    public void setPre_method(String pre_method) {
        this.pre_method = pre_method;
    }

    public String getIconpack_url() {
        return iconpack_url;
    }

    public void setIconpack_url(String iconpack_url) {
        this.iconpack_url = iconpack_url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IconColorOptionBean)) return false;
        IconColorOptionBean other = (IconColorOptionBean) o;
        return Objects.equals(id, other.id) && Objects.equals(icon_colors, other.icon_colors)
                && Objects.equals(pre_method, other.pre_method) && Objects.equals(iconpack_url, other.iconpack_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, icon_colors, pre_method, iconpack_url);
    }
}

package com.android.customization.model.color;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ColorVariant;
import unnamed.OptionsSaver;

/**
 * A colour option of an icon colour pack (read from its JSON by Gson): the colours of the icons'
 * foreground and background layers, a tag that groups options, and the options derived from it.
 */
public class ColorCustomOption extends ColorOption {
    private String tag;
    private List<ColorCustomInfo> foregroundColors = new ArrayList<>();
    private List<ColorCustomInfo> backgroundColors = new ArrayList<>();
    private List colorOptionsChilds = new ArrayList<>();

    public ColorCustomOption() {
        super(null, new HashMap<>(), ColorVariant.TONAL_SPOT, 0);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    public void setForegroundColors(List<ColorCustomInfo> foregroundColors) {
        this.foregroundColors = foregroundColors;
    }

    public List<ColorCustomInfo> getBackgroundColors() {
        return backgroundColors;
    }

    public void setBackgroundColors(List<ColorCustomInfo> backgroundColors) {
        this.backgroundColors = backgroundColors;
    }

    public List getColorOptionsChilds() {
        return colorOptionsChilds;
    }

    public void setColorOptionsChilds(List colorOptionsChilds) {
        this.colorOptionsChilds = colorOptionsChilds;
    }

    @Override
    public void bindThumbnailTile(View view) {
    }

    @Override
    public boolean isActive(OptionsSaver saver) {
        return false;
    }

    @Override
    public boolean isPrimeOption() {
        return false;
    }

    /** The colours of one layer of the icons, and how they are picked ("color_custom": by the user). */
    public static class ColorCustomInfo {
        private String type;
        private int[] colors = new int[0];

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int[] getColors() {
            return colors;
        }

        public void setColors(int[] colors) {
            this.colors = colors;
        }
    }
}

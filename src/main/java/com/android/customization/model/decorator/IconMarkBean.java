package com.android.customization.model.decorator;

/**
 * One remote icon mark of a theme config: its tag ("back" or "dec"), the image urls to choose
 * from, the mask url and the preview url the images are cached under.
 */
public class IconMarkBean {
    public String tag;
    public String[] data = new String[0];
    public String mask;
    public String previewUrl;
}

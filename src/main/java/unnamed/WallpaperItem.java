package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A wallpaper as the store, the online grid and the edit-mode strip list it. The 3D store's
 * config fills id, name, url, preview, isPrime and tabs; the 3D preview reads type, picUrls,
 * downloadUrl and previewUrl; the online grid shows title, path and thumbnail; the edit-mode
 * strip shows imageResId and title and acts by type.
 */
public final class WallpaperItem implements Serializable {
    public int id;
    public String name;
    public String title;
    public String url;
    public String downloadUrl;
    public String preview;
    public String previewUrl;
    /** A local picture's file and its thumbnail file. */
    public String path;
    public String thumbnail;
    /** An online picture's full image and thumbnail urls. */
    public String imageUrl;
    public String thumbnailUrl;
    public int imageResId;
    /** 1001: the picture urls are used as they are; other types are downloaded first. */
    public int type;
    public boolean isPrime;
    public boolean vip;
    public ArrayList<String> tabs = new ArrayList<>();
    public ArrayList<String> picUrls = new ArrayList<>();
}

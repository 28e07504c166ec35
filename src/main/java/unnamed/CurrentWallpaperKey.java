/*
 * Cache key for the current wallpaper, identified by the flag and the id that WallpaperManager
 * reports for that flag.
 */
package unnamed;

import android.app.WallpaperManager;

import java.security.MessageDigest;

public final class CurrentWallpaperKey implements CacheKey {
    public int flag;
    public WallpaperManager wallpaperManager;

    /**
     * The id is looked up on every call, so equality, hash and the disk digest follow whichever
     * wallpaper is set at that moment; two keys match only while their flags and reported ids
     * agree.
     */
    public final String buildKey() {
        int flag = this.flag;
        return "CurrentWallpaperVNKey{flag=" + flag + ",id=" + this.wallpaperManager.getWallpaperId(flag) + "}";
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof CurrentWallpaperKey)) {
            return false;
        }
        return buildKey().equals(((CurrentWallpaperKey) obj).buildKey());
    }

    public final int hashCode() {
        return buildKey().hashCode();
    }

    public final String toString() {
        return buildKey();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(buildKey().getBytes(CacheKey.CHARSET));
    }
}

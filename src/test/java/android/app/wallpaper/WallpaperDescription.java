// Test-only shim: Robolectric 4.18.1's ShadowWallpaperManager declares methods taking this API 36
// class, which the sdk 35 android-all jar lacks, so WallpaperManager could not even load. Only its
// name is needed; nothing calls it below API 36.
package android.app.wallpaper;

public final class WallpaperDescription {
}

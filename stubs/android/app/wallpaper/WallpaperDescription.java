// Stand-in for android.app.wallpaper.WallpaperDescription, a framework class of API 36 that the
// test host's wallpaper shadow names in its method signatures; without it WallpaperManager cannot
// load on the host's SDK 35. On a device the framework's own class is used.
package android.app.wallpaper;

public final class WallpaperDescription {
}

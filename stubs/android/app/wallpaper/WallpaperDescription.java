// Stand-in for an API-36 platform class that Robolectric's wallpaper shadow names; the sdk 35
// android-all lacks it, and WallpaperManager fails to load without it. Empty on purpose.
package android.app.wallpaper;

public final class WallpaperDescription {
}

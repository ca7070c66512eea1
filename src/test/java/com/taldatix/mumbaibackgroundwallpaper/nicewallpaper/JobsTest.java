/*
 * Runs the app's main jobs end to end as a user would start them: launching frauen, previewing an
 * image, and setting, saving and sharing it. It also covers drawing thumbnails until an
 * interstitial shows, taking a newer remote config, and the exit and more-apps screens. Each test
 * checks the visible outcome through Robolectric shadows, such as wallpaper bitmaps, started
 * intents, files and the media store. It also checks the counters and strings the app stores in
 * its prefs.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;

/** One test a job of the app, each started as a user starts it. */
public class JobsTest extends AppTest {

    @Test
    public void startStoresConfigAndRollsPreloadsAnAdAndFillsTheGallery() {
        frauen activity = start();
        SharedPreferences p = prefs();
        assertNotNull("the config's last line is read", pref("breeze"));
        int fold = Integer.parseInt(pref("fold"));
        // Each key starting with corsair holds one roll. The start writes 18 of them, each between
        // 1 and the fold value.
        int rolls = 0;
        for (String key : p.getAll().keySet()) {
            if (key.startsWith("corsair")) {
                long roll = p.getLong(key, 0);
                assertTrue(roll >= 1 && roll <= fold);
                rolls++;
            }
        }
        assertEquals(18, rolls);
        // With no remote config, the stored version equals fold, and the stored spec of the first
        // slot is promises11, whose network is cockpit.
        assertEquals(fold, p.getLong("daytona", 0));
        assertEquals(pref("promises11"), new Gson().fromJson(pref("osaka"), displaying.class).spades11);
        assertEquals(pref("cockpit"), new gravel(pref("promises11")).network);
        // The start has already preloaded an AdMob interstitial.
        assertNotNull(cheques.admobAd);
        Gallery gallery = activity.findViewById(R.id.baladhitya);
        assertEquals(activity.getResources().getStringArray(R.array.donors).length, gallery.getAdapter().getCount());
    }

    @Test
    public void selectingAThumbnailPreviewsItsFullImage() {
        frauen activity = start();
        Gallery gallery = activity.findViewById(R.id.baladhitya);
        gallery.setSelection(2);
        idle();
        ImageView preview = activity.findViewById(R.id.ammunition);
        Resources res = activity.getResources();
        // The full image is the drawable named at the same position in sushanta. The shadow bitmap
        // records the resource it was decoded from, which ties the preview to that drawable.
        int full = res.getIdentifier(res.getStringArray(R.array.sushanta)[2], "drawable", activity.getPackageName());
        assertEquals(full, shadowOf(((BitmapDrawable) preview.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void setWallpaperOnTheLockScreenCountsAndOpensTheExitScreen() {
        frauen activity = start();
        activity.findViewById(R.id.citrix).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The kulik button sets only the lock screen; then the dialog closes and the badge exit
        // screen is started.
        dialog.findViewById(R.id.kulik).performClick();
        idle();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertFalse(dialog.isShowing());
        assertEquals(1, prefs().getLong("arivumani", 0));
        assertEquals(1, prefs().getLong("intl", 0));
        assertEquals(pref("pujesh"), pref("harvest"));
        assertEquals(badge.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void saveWritesTheJpegIntoDownloadsWhenAllowed() {
        frauen activity = start();
        // Granting storage up front lets the save go ahead without the Dexter permission screen
        // that ScreenRulesTest goes through.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.giovanni).performClick();
        idle();
        // The name is stunt without spaces, then bags, the first sushanta name and jelly.
        // Afterwards harvest holds sandananda followed by that name.
        String name = pref("stunt").replace(" ", "") + pref("bags")
                + activity.getResources().getStringArray(R.array.sushanta)[0] + pref("jelly");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertTrue(saved.length() > 0);
        assertEquals(pref("sandananda") + name, pref("harvest"));
        assertEquals(badge.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareWritesTheJpegIntoMediaStoreAndOffersItsUri() throws Exception {
        frauen activity = start();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tiffany).performClick();
        idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        // Reading one byte shows that the uri points at written content, not just an inserted row.
        try (InputStream jpeg = activity.getContentResolver().openInputStream(stream)) {
            assertTrue(jpeg.read() >= 0);
        }
    }

    @Test
    public void drawingThumbnailsShowsTheGalleryInterstitial() {
        frauen activity = start();
        Gallery gallery = activity.findViewById(R.id.baladhitya);
        Adapter adapter = gallery.getAdapter();
        // Drawing the first thumbnail 33 times counts one show each for the andreas and aguilera
        // placements.
        for (int i = 0; i < 33; i++) {
            adapter.getView(0, null, gallery);
        }
        idle();
        assertEquals(1, shows(pref("andreas")));
        assertEquals(1, shows(pref("aguilera")));
        assertNull("the shown ad is dropped", cheques.admobAd);
    }

    @Test
    public void aNewerRemoteConfigIsDownloadedAtTheNextStart() {
        start();
        displaying newer = new Gson().fromJson(pref("osaka"), displaying.class);
        newer.spades11 = pref("promises14");
        pilot remoteConfig = new pilot();
        // A version one above the stored one makes the next start take the remote copy. spades11
        // is swapped so that the download can be seen.
        remoteConfig.saanjh = prefs().getLong("daytona", 0) + 1;
        remoteConfig.gloryhole = newer;
        remote().setValue(remoteConfig);

        start();
        assertEquals(remoteConfig.saanjh, prefs().getLong("daytona", 0));
        assertEquals(pref("promises14"), new Gson().fromJson(pref("osaka"), displaying.class).spades11);
    }

    @Test
    public void exitScreenAsksForAReviewAndItsExitShowsAnAd() {
        start();
        badge screen = open(badge.class);
        // Opening the exit screen counts one launch.
        assertEquals(1, prefs().getLong("set_or_save_count", 0));
        assertEquals(pref("writes"), ((TextView) screen.findViewById(R.id.concise)).getText().toString());
        assertEquals(pref("zeppelin"), ((TextView) screen.findViewById(R.id.sudbury)).getText().toString());
        // The sudbury button shows an ad for the griffin placement and leaves the screen open.
        screen.findViewById(R.id.sudbury).performClick();
        idle();
        assertEquals(1, shows(pref("griffin")));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void moreAppsShowsTheConfigTextsAndOpensAnAppsLink() {
        start();
        charitable screen = open(charitable.class);
        assertEquals(pref("gprs"), ((TextView) screen.findViewById(R.id.floods)).getText().toString());
        assertEquals(pref("complexity"), ((TextView) screen.findViewById(R.id.renew)).getText().toString());
        assertEquals(pref("arctic"), ((TextView) screen.findViewById(R.id.hans)).getText().toString());
        // The factor button opens sharp followed by insist; swallow only finishes the screen.
        screen.findViewById(R.id.factor).performClick();
        assertEquals(Uri.parse(pref("sharp") + pref("insist")), nextStarted().getData());
        screen.findViewById(R.id.swallow).performClick();
        assertTrue(screen.isFinishing());
    }
}

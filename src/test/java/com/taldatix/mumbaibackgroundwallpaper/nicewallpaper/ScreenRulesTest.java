/*
 * Checks the finer rules behind the screens. These cover which screens each set-wallpaper button
 * writes, that a denied storage permission leaves no trace, and how the exit screen's mode cycles
 * with the launch count and after a failed review. They also cover which prefix the next-app link
 * takes and that store links go to an installed store app. Each open of badge counts a launch, so
 * the order of open calls within a test decides the modes seen.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

/** The rules of the set-wallpaper dialog, saving, the exit screen and the store links. */
public class ScreenRulesTest extends AppTest {

    /**
     * Clicking citrix opens the set dialog, and the latest-dialog shadow hands it back.
     */
    private Dialog openSetDialog(frauen activity) {
        activity.findViewById(R.id.citrix).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachDialogButtonSetsItsScreensAndTheImageOnlyCloses() {
        frauen activity = start();
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(app));
        // The component button sets only the home screen.
        openSetDialog(activity).findViewById(R.id.component).performClick();
        Bitmap home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(home);
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));

        Dialog dialog = openSetDialog(activity);
        // The moving button closes the dialog without touching either wallpaper.
        dialog.findViewById(R.id.moving).performClick();
        assertFalse(dialog.isShowing());
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));

        // The intense button sets both screens with a new bitmap; only the two sets are counted,
        // not the close.
        openSetDialog(activity).findViewById(R.id.intense).performClick();
        assertNotSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(2, prefs().getLong("arivumani", 0));
    }

    @Test
    public void saveDoesNothingWhenStorageIsDenied() {
        frauen activity = start();
        String harvest = pref("harvest");
        activity.findViewById(R.id.giovanni).performClick();
        idle();
        // No permission is granted, so the save starts Dexter's activity. Building that activity
        // from the intent makes it request the permissions, and the next started intent is that
        // request.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Denying every requested permission must start nothing, keep harvest unchanged and write
        // no file into Downloads.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        assertNull(nextStarted());
        assertEquals(harvest, pref("harvest"));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(!downloads.exists() || downloads.list().length == 0);
    }

    /**
     * Each call opens badge afresh, so it counts one more launch.
     */
    private String exitScreenMode() {
        badge screen = open(badge.class);
        return ((TextView) screen.findViewById(R.id.concise)).getText().toString();
    }

    @Test
    public void exitScreenModeFollowsTheLaunchCountUntilTheUserRates() {
        start();
        String review = pref("writes");
        String next = pref("aluminium");
        String more = pref("roughly");
        // Launches one to four give review, next, review, then more. On the more screen, neglected
        // opens charitable.
        assertEquals(review, exitScreenMode());
        assertEquals(next, exitScreenMode());
        assertEquals(review, exitScreenMode());
        badge fourth = open(badge.class);
        assertEquals(more, ((TextView) fourth.findViewById(R.id.concise)).getText().toString());
        fourth.findViewById(R.id.neglected).performClick();
        assertEquals(charitable.class.getName(), nextStarted().getComponent().getClassName());
        badge fifth = open(badge.class);
        assertEquals(review, ((TextView) fifth.findViewById(R.id.concise)).getText().toString());
        assertEquals("from the fifth launch a review hides exit", View.GONE, fifth.findViewById(R.id.sudbury).getVisibility());

        // Setting names to 1, which a failed review stores, changes the cycle: the next two
        // launches give more and then next.
        prefs().edit().putLong("names", 1).apply();
        assertEquals(more, exitScreenMode());
        assertEquals(next, exitScreenMode());
    }

    @Test
    public void nextOpensTheNextAppWithThePrefixForItsKindOfName() {
        start();
        // Starting the count at 1 makes this open the second launch, in next mode, where neglected
        // opens applicant followed by aphrodite. A stored name of 12345 switches the prefix to
        // ming.
        prefs().edit().putLong("set_or_save_count", 1).apply();
        badge screen = open(badge.class);
        screen.findViewById(R.id.neglected).performClick();
        assertEquals(Uri.parse(pref("applicant") + pref("aphrodite")), nextStarted().getData());
        prefs().edit().putString("aphrodite", "12345").apply();
        screen.findViewById(R.id.neglected).performClick();
        assertEquals(Uri.parse(pref("ming") + "12345"), nextStarted().getData());
    }

    @Test
    public void aFailedReviewOpensTheStoreLinkOnceAndTurnsExitIntoBack() {
        start();
        badge screen = open(badge.class);
        // The first launch is in review mode. Here the review fails, so neglected sets names to 1,
        // opens sharp followed by the package name once, and relabels exit as BACK, which finishes
        // the screen.
        screen.findViewById(R.id.neglected).performClick();
        idle();
        assertEquals(1, prefs().getLong("names", 0));
        assertEquals(Uri.parse(pref("sharp") + app.getPackageName()), nextStarted().getData());
        assertNull("the link opens once", nextStarted());
        Button exit = screen.findViewById(R.id.sudbury);
        assertEquals("BACK", exit.getText().toString());
        exit.performClick();
        assertTrue(screen.isFinishing());
    }

    private void installStoreAppFor(String url) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.packageName = pref("between");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = pref("between");
        // Registers an activity of the between package for a view intent of exactly this url, so
        // resolving that link finds a store app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), store);
    }

    @Test
    public void storeLinksGoToTheStoreAppWhenItIsInstalled() {
        start();
        installStoreAppFor(pref("grains") + pref("amiga"));
        installStoreAppFor(pref("grains") + app.getPackageName());

        // With the store app registered, both the more-apps link and the review link name its
        // package and keep the grains url.
        open(charitable.class).findViewById(R.id.weaknesses).performClick();
        Intent fromMoreApps = nextStarted();
        assertEquals(pref("between"), fromMoreApps.getComponent().getPackageName());
        assertEquals(Uri.parse(pref("grains") + pref("amiga")), fromMoreApps.getData());

        open(badge.class).findViewById(R.id.neglected).performClick();
        idle();
        Intent fromReview = nextStarted();
        assertEquals(pref("between"), fromReview.getComponent().getPackageName());
        assertEquals(Uri.parse(pref("grains") + app.getPackageName()), fromReview.getData());
    }
}

/*
 * Checks the ad rules in cheques and gravel, and the config handling of the app that AppTest
 * starts. A spec is eight comma-separated fields, which gravel parses. The counters live in the
 * shared prefs under a prefix, today's date and the placement, so tests seed or read them directly
 * to force a case. Each test starts frauen and drives cheques or the gallery, then calls idle so
 * that the ad callbacks posted to the main looper run before the asserts.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Gallery;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

/** The rules that the ad waterfall and the config rest on. */
public class AdRulesTest extends AppTest {

    @Test
    public void gravelReadsEightFieldsAndFallsBackToZeros() {
        // The network is trimmed and lower-cased, and the unit id loses its inner space. The zero
        // in the fifth field comes back as 1.
        gravel spec = new gravel("10, 20, 5, 2, 0, 1, Home , a b");
        assertEquals(10, spec.dailyShowCap);
        assertEquals(20, spec.dailyClickCap);
        assertEquals(5, spec.rollThreshold);
        assertEquals(2, spec.skippedViews);
        assertEquals("a parsed show-every is at least 1", 1, spec.showEvery);
        assertEquals(1, spec.priority);
        assertEquals("home", spec.network);
        assertEquals("ab", spec.unitId);
        // Each of these gives a spec of zeros and an empty unit id instead of an exception: only
        // seven fields, a non-number in the second field, and an empty fourth field.
        for (String bad : new String[]{"1, 2, 3, 4, 5, 6, x", "1, x, 3, 4, 5, 6, c, l", "1, 2, 3, , 5, 6, c, l"}) {
            gravel empty = new gravel(bad);
            assertEquals(0, empty.dailyShowCap);
            assertEquals(0, empty.showEvery);
            assertEquals("", empty.unitId);
        }
        // A non-number in the fourth field throws, unlike an empty one.
        assertThrows(NumberFormatException.class, () -> new gravel("1, 2, 3, x, 5, 6, c, l"));
    }

    @Test
    public void waterfallSkipsSlotsAtTheirShowOrClickCapAndGivesUpWhenAllAreCapped() {
        frauen activity = start();
        displaying config = new Gson().fromJson(pref("osaka"), displaying.class);
        String third = pref("advisors");
        // Seeds the first slot's show counter at its show cap and the second slot's click counter
        // at its click cap, so only the third slot is left to show.
        prefs().edit()
                .putLong("items" + today() + pref("andreas"), new gravel(config.spades11).dailyShowCap)
                .putLong("viable" + today() + pref("muktananda"), new gravel(config.spades12).dailyClickCap)
                .apply();
        drawThumbnails(activity, 33);
        assertTrue(shows(third) > 0);

        // With the third slot capped too, no slot can show, so more draws leave the gallery
        // placement's counter as it was.
        prefs().edit().putLong("items" + today() + third, 9999).apply();
        long total = shows(pref("aguilera"));
        drawThumbnails(activity, 26);
        assertEquals(total, shows(pref("aguilera")));
    }

    /**
     * Asks the adapter for the first thumbnail's view once per draw, as the gallery would when
     * drawing, then runs the looper so any ad callbacks land.
     */
    private static void drawThumbnails(frauen activity, int count) {
        Gallery gallery = activity.findViewById(R.id.baladhitya);
        for (int i = 0; i < count; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        idle();
    }

    @Test
    public void aFailedLoadMarksTheSlotUsedUpAndRetriesTheWaterfall() {
        frauen activity = start();
        // With caps of 5, no skipped views and show-every 1, the unit id decides the outcome. The
        // malformed ids make both loads fail, which sets their counters to 9999 and passes the
        // show to the third slot.
        String numbers = "5, 5, 100, 0, 1, 1, ";
        cheques.preload(activity, "first", numbers + pref("cockpit") + ", malformed",
                "second", numbers + pref("tennis") + ", malformed", "third", pref("promises13"), true);
        idle();
        assertEquals(9999, shows("first"));
        assertEquals(9999, shows("second"));
        assertTrue(shows("third") > 0);
    }

    @Test
    public void aLoadThatCannotStartLeavesTheNextLoadFree() {
        frauen activity = start();
        String numbers = "5, 5, 100, 0, 1, 1, ";
        // Neither spec can start a load. After each one, the good preload must still load and
        // count a show, two in all.
        String[] unstartable = {numbers + pref("whoever") + ", 123", numbers + "nonetwork, unit"};
        for (String bad : unstartable) {
            cheques.preload(activity, "bad", bad, null, null, null, null, true);
            cheques.preload(activity, "next", numbers + pref("cockpit") + ", ca-app-pub-1/2", null, null, null, null, true);
            idle();
        }
        assertEquals(2, shows("next"));
    }

    @Test
    public void aUnityShowCountsOnceAndTheNextShowLoadsAFreshAd() {
        frauen activity = start();
        String unity = "5, 5, 100, 0, 1, 1, " + pref("whoever") + ", 123#abc";
        cheques.preload(activity, "unity", unity, null, null, null, null, true);
        idle();
        assertEquals(1, shows("unity"));

        assertTrue(cheques.showAd(activity, "unity", unity, null, null, null, null));
        assertEquals("the used ad is not shown again; a new one loads first", 1, shows("unity"));
        idle();
        assertEquals(2, shows("unity"));
    }

    @Test
    public void aShowOfAnotherPlacementsPreloadCountsForTheShownPlacement() {
        frauen activity = start();
        String spec = "5, 5, 100, 0, 1, 1, " + pref("cockpit") + ", ca-app-pub-1/2";
        // Preloaded with false, the ad counts no show here, so a show for another placement can
        // use it, and the count goes to that placement.
        cheques.preload(activity, "preloaded", spec, null, null, null, null, false);
        idle();
        assertTrue(cheques.showAd(activity, "shown", spec, null, null, null, null));
        idle();
        assertEquals(1, shows("shown"));
        assertEquals(0, shows("preloaded"));
    }

    @Test
    public void viewsCountAndShowEveryNthAfterTheDelayWhileTheSessionRollAllows() {
        frauen activity = start();
        gravel loadable = new gravel(pref("promises11"));
        // Skips 2 views, then shows every 3rd, for rolls below 50.
        String spec = "100, 100, 50, 2, 3, 1, " + loadable.network + ", " + loadable.unitId;
        // Views 1 and 2 are skipped, and view 3 is the first shown, then every third, so views 3
        // and 6 show. The dancesspot counter counts all six views.
        for (int view = 1; view <= 6; view++) {
            cheques.preload(activity, "spot", spec, null, null, null, null, true);
            idle();
        }
        assertEquals(6, prefs().getLong("dancesspot", 0));
        assertEquals("views 3 and 6", 2, shows("spot"));

        // A roll of 50 is not below the threshold of 50. Views 7 to 9 are counted, but none is
        // shown, even though view 9 would be due.
        prefs().edit().putLong("corsairspot", 50).apply();
        for (int view = 7; view <= 9; view++) {
            cheques.preload(activity, "spot", spec, null, null, null, null, true);
            idle();
        }
        assertEquals(9, prefs().getLong("dancesspot", 0));
        assertEquals(2, shows("spot"));
    }

    @Test
    public void aConfigWithZeroPercentClosesTheSessionToAds() {
        displaying closed = new displaying();
        closed.reformed = 0;
        closed.mothers = "";
        // With Long.MAX_VALUE as the stored version, no remote config counts as newer, so the
        // start keeps this closed config.
        prefs().edit().putString("osaka", new Gson().toJson(closed)).putLong("daytona", Long.MAX_VALUE).apply();
        frauen activity = start();
        assertFalse(cheques.adsAllowed);
        assertFalse(cheques.showAd(activity, pref("andreas"), pref("promises11"), null, null, null, null));
        badge screen = open(badge.class);
        assertEquals("only the review prompt is left", View.GONE, screen.findViewById(R.id.sudbury).getVisibility());
    }

    @Test
    public void aStartWithNoRemoteConfigUploadsTheLocalOne() {
        start();
        pilot[] uploaded = new pilot[1];
        // Reads the remote node once; idle delivers the callback before the asserts.
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                uploaded[0] = dataSnapshot.getValue(pilot.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        assertEquals(Long.parseLong(pref("fold")), uploaded[0].saanjh);
        assertEquals(pref("promises21"), uploaded[0].gloryhole.spades21);
    }
}

package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as its launcher does, with the real config, and reads what it stores. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask work at once; its result still arrives through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The database stand-in lives as long as the process: each test leaves no remote config. */
    @After
    public void clearRemote() {
        if (pref("trouble") != null) {
            remote().setValue(null);
        }
    }

    DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(pref("trouble") + pref("breeze"));
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("waliwestport", 0);
    }

    String pref(String key) {
        return prefs().getString(key, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    frauen start() {
        frauen activity = Robolectric.buildActivity(frauen.class).setup().get();
        idle();
        return activity;
    }

    <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Today's part of the daily counter keys, as cheques writes it. */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    long shows(String placement) {
        return prefs().getLong("items" + today() + placement, 0);
    }
}

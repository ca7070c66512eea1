/*
 * Shows eight entries whose titles come from preferences; tapping an entry's image opens a store
 * link for the package name stored under that entry's own key. While open it keeps moreAppsMarker
 * in the shared marker key, which badge.onResume takes as a return from this screen and finishes
 * on. The store package and both URL prefixes are read once in onCreate, so openStoreLink depends
 * on onCreate having run.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Screen of eight entries. Each image opens the name stored under its own key through
 * openStoreLink.
 */
public class charitable extends AppCompatActivity {
    SharedPreferences prefs;
    /**
     * empty is the default for every preference read; targetPackage and the two prefixes feed
     * openStoreLink; moreAppsMarker is what this screen writes to the shared marker.
     */
    String targetPackage,empty,primaryPrefix,fallbackPrefix,moreAppsMarker;

    @Override
    protected void onDestroy() {
        SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        // moreAppsMarker is written both here and in onCreate, so badge.onResume finishes when the
        // user returns from this screen.
        prefs1.edit().putString("vijendravijanyendra", moreAppsMarker).apply();

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comments);

        Button exitBtn = findViewById(R.id.swallow);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        empty = "";
        // The target package and both prefixes are read once here. openStoreLink uses these
        // values, not any written later.
        targetPackage = prefs.getString("between", "");
        primaryPrefix = prefs.getString("grains", empty);
        moreAppsMarker = prefs.getString("padmanabha", empty);
        fallbackPrefix = prefs.getString("sharp", empty);

        SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        // Writing at creation puts the marker in place as soon as this screen covers badge, before
        // any destroy happens.
        prefs1.edit().putString("vijendravijanyendra", moreAppsMarker).apply();

        TextView textView = findViewById(R.id.floods);
        textView.setText(prefs.getString("gprs", empty));

        TextView textView1 = findViewById(R.id.bride);
        textView1.setText(prefs.getString("latch",empty));

        TextView textView2 = findViewById(R.id.invision);
        // All eight entries show the same "arctic" text as their second line.
        textView2.setText(prefs.getString("arctic",empty));

        ImageView imageView3 = findViewById(R.id.weaknesses);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package key is read on each tap, so a value changed while the screen is open
                // is used, whereas the prefixes stay those read at creation.
                String pack = prefs.getString("amiga", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        // Each entry repeats one pattern: a title under its own key, the shared subtitle, and an
        // image whose tap reads a per-entry package key.
        TextView textView4 = findViewById(R.id.taipei);
        textView4.setText(prefs.getString("advent",empty));

        TextView textView5 = findViewById(R.id.strand);
        textView5.setText(prefs.getString("arctic",empty));

        ImageView imageView6 = findViewById(R.id.casserole);
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second entry, key "veritas"; same read-on-tap and openStoreLink path as the
                // first.
                String pack = prefs.getString("veritas", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        TextView textView7 = findViewById(R.id.statesman);
        textView7.setText(prefs.getString("feeder",empty));

        TextView textView8 = findViewById(R.id.keen);
        textView8.setText(prefs.getString("arctic",empty));

        ImageView imageView9 = findViewById(R.id.barrie);
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Third entry, key "superior"; with a missing key, the empty default is appended
                // to the prefix as the package name.
                String pack = prefs.getString("superior", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        TextView textView10 = findViewById(R.id.awareness);
        textView10.setText(prefs.getString("thinking",empty));

        TextView textView11 = findViewById(R.id.gene);
        textView11.setText(prefs.getString("arctic",empty));

        ImageView imageView12 = findViewById(R.id.akron);
        imageView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fourth entry, key "scoring"; each tap may start a new activity, so repeated taps
                // can open the link more than once.
                String pack = prefs.getString("scoring", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        TextView textView13 = findViewById(R.id.examined);
        textView13.setText(prefs.getString("kandarpa",empty));

        TextView textView14 = findViewById(R.id.digest);
        textView14.setText(prefs.getString("arctic",empty));

        ImageView imageView15 = findViewById(R.id.declining);
        imageView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fifth entry, key "published".
                String pack = prefs.getString("published", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        TextView textView16 = findViewById(R.id.drove);
        textView16.setText(prefs.getString("anirudhha",empty));

        TextView textView17 = findViewById(R.id.synonym);
        textView17.setText(prefs.getString("arctic",empty));

        ImageView imageView18 = findViewById(R.id.clarke);
        imageView18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sixth entry, key "odessa".
                String pack = prefs.getString("odessa", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        TextView textView19 = findViewById(R.id.liberty);
        textView19.setText(prefs.getString("opinion",empty));

        TextView textView20 = findViewById(R.id.saline);
        textView20.setText(prefs.getString("arctic",empty));

        ImageView imageView21 = findViewById(R.id.bold);
        imageView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seventh entry, key "maestro".
                String pack = prefs.getString("maestro", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        TextView textView22 = findViewById(R.id.renew);
        textView22.setText(prefs.getString("complexity",empty));

        TextView textView23 = findViewById(R.id.hans);
        textView23.setText(prefs.getString("arctic",empty));

        ImageView imageView24 = findViewById(R.id.factor);
        imageView24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eighth and last entry, key "insist".
                String pack = prefs.getString("insist", empty);
                openStoreLink(charitable.this,pack);
            }
        });

        RelativeLayout relativeLayout = findViewById(R.id.vrajamohan);
        // Set in code after the layout is inflated, so black applies over whatever background the
        // layout gives this view.
        relativeLayout.setBackgroundColor(Color.BLACK);
    }

    /**
     * Finishes like the exit button; its public View-taking signature is the form Android needs
     * for a layout onClick attribute.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // Opens the link in the configured app if it can handle it, otherwise via the fallback prefix.
    public void openStoreLink(Context context, String packageName) {

        // Unlike the badge version, the prefixes and target package come from fields set in
        // onCreate, not from a fresh preference read.
        String url = primaryPrefix + packageName;

        boolean browse = false;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        final PackageManager pm = context.getPackageManager();

        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);

        // Only the first handler whose package equals targetPackage is launched, through an
        // explicit component, and the loop stops there.
        for (ResolveInfo resolveInfo : activities) {
            if (!resolveInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                continue;
            }

            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            // These flags start the target in its own task, resetting that task and clearing
            // activities above the target if the task already exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(name);
            context.startActivity(intent);
            browse = true;
            break;
        }

        // Reached when no handler belongs to targetPackage; the same package name is then opened
        // under fallbackPrefix through any handler.
        if (!browse) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + packageName));
            context.startActivity(intent1);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Runs a prompt screen that, on each launch, picks one of three actions: ask for a review, open a
 * link, or open the charitable list screen. It chooses from a persisted launch counter and stored
 * settings. All text, placement ids and link prefixes come from the "waliwestport"
 * SharedPreferences file, and the ids paired with the three ad placements come from the JSON
 * config stored under "osaka". The shared key "vijendravijanyendra" carries a marker from
 * whichever flow the user leaves for, and onResume reads it on return to decide whether to finish.
 * onCreate must run first, since it loads every field those checks compare against.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class badge extends AppCompatActivity {
    SharedPreferences prefs;
    /**
     * Loaded once in onCreate; the three markers are compared with the shared marker value in
     * onResume, and resetMarker is written back at creation and destruction.
     */
    String moreAppsMarker, firstPlacement, adMarker, linkMarker, secondPlacement,resetMarker,totalPlacement,thirdPlacement;
    /**
     * resumeCount counts onResume calls of this instance only; ratedCount is the stored "names"
     * value, raised by one when review is tapped; launchCount is "set_or_save_count" after this
     * launch's increment, so it is at least 1.
     */
    long resumeCount, ratedCount,launchCount;
    /**
     * After onCreate exactly one of these is true, because both branches of the cycle and the
     * adsAllowed override each set a single flag; it picks the detail text and the next button's
     * action.
     */
    boolean showNextButton,askReview,openCharitable;
    Activity activity;
    /**
     * Set once the review request is sent; from then on the exit button finishes directly instead
     * of trying an ad.
     */
    boolean isBackMode = false;

    /**
     * Both callbacks run asynchronously after this method returns: success launches the review
     * flow with an empty completion callback, and failure shows the error message as a toast and
     * then falls back to openStoreLink for the same package.
     */
    private void requestReview(String packageName) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                });
            } else {
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(),Toast.LENGTH_SHORT).show();
                openStoreLink(activity, packageName);
            }
        });
    }

    /**
     * The prefix depends on the form of packName: an all-digit name such as "12345" gets the
     * "ming" prefix followed by 12345, any other gets the "applicant" prefix;
     * TextUtils.isDigitsOnly returns true for an empty string, so an empty name takes the "ming"
     * branch.
     */
    private void openUrl(String packName) {
        SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        String url;
        if (TextUtils.isDigitsOnly(packName)) {
            url = prefs1.getString("ming", "") + packName;
        } else {
            url = prefs1.getString("applicant", "") + packName;
        }

        Uri uri = Uri.parse(url);

        Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(myIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume directly follows onCreate, so only later calls, which are returns
        // from another screen or app, reach the marker check.
        resumeCount++;

        if (resumeCount > 1) {
            boolean stayOpen = false;

            SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
            // The marker holds moreAppsMarker (written by charitable), adMarker (written when an ad
            // is shown) or linkMarker (written by this screen when next or review is tapped). A
            // match means the user came back from one of those flows, and the activity finishes.
            // Any other value calls preload again.
            String marker = prefs1.getString("vijendravijanyendra", "");

            if (!marker.equals(moreAppsMarker) && !marker.equals(adMarker) && !marker.equals(linkMarker)){
                stayOpen = true;
            }

            if (stayOpen) {
                String jsonValue = prefs1.getString("osaka", "");
                Gson gson = new Gson();
                // fromJson returns null for an empty string, so config.spades21 throws if "osaka"
                // was never stored.
                displaying config = gson.fromJson(jsonValue,displaying.class);
                cheques.preload(activity, firstPlacement, config.spades21, secondPlacement, config.spades22, thirdPlacement, config.spades23,false);
            }

            if (!stayOpen) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        // Resets the marker to resetMarker, so a leftover value from this screen is not read as a
        // return from another flow.
        prefs1.edit().putString("vijendravijanyendra",resetMarker).apply();

        super.onDestroy();
    }

    // Opens the link in the configured app if it can handle it, otherwise via the fallback prefix.
    public void openStoreLink(Context context, String packageName) {
        SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        String webPrefix = prefs1.getString("sharp", "");
        String storePrefix = prefs1.getString("grains", "");
        String storePackage = prefs1.getString("between", "");

        // The store URL is first offered only to the app whose package equals the "between" value;
        // every other handler of the URL is skipped.
        String url = storePrefix + packageName;

        boolean browse = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        final PackageManager pm = context.getPackageManager();
        // With flags 0, queryIntentActivities lists the activities able to view the URL; the first
        // one from storePackage is launched through an explicit component.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : activities) {
            if (!resolveInfo.activityInfo.applicationInfo.packageName.equals(storePackage)) {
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

        // Reached when no listed handler belongs to storePackage; the same package name is then
        // opened under the "sharp" prefix through any handler.
        if (!browse) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix + packageName));
            context.startActivity(intent1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        // Reset per instance, so a recreated activity again skips the marker check on its first
        // resume.
        resumeCount = 0;

        prefs = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        firstPlacement = prefs.getString("griffin", "");
        adMarker = prefs.getString("role", "");
        linkMarker = prefs.getString("deliveries", "");
        secondPlacement = prefs.getString("umashankar", "");
        ratedCount = prefs.getLong("names", 0);
        resetMarker = prefs.getString("rover","");
        moreAppsMarker = prefs.getString("padmanabha", "");
        totalPlacement = prefs.getString("aguilera","");
        thirdPlacement = prefs.getString("motive","");

        // Read, incremented and stored before use, so the first launch sees 1; this value drives
        // the cycle below.
        launchCount = prefs.getLong("set_or_save_count", 0);
        launchCount += 1;
        prefs.edit().putLong("set_or_save_count",launchCount).apply();

        SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        // Clearing the marker at launch keeps a value left by an earlier session from being read
        // as a fresh return on the next resume.
        prefs1.edit().putString("vijendravijanyendra",resetMarker).apply();

        setContentView(R.layout.darren);

        Button exitBtn = findViewById(R.id.sudbury);
        RatingBar ratingBar = findViewById(R.id.semantics);
        // Hidden by default and shown only when this launch asks for a review.
        ratingBar.setVisibility(View.GONE);
        TextView appName = findViewById(R.id.economical);
        appName.setText(prefs.getString("shiny",""));
        TextView appLine = findViewById(R.id.covington);
        appLine.setText(prefs.getString("harvest",""));

        askReview = false;
        showNextButton = false;
        openCharitable = false;

        // While todayShows is below 4 and nothing is rated: launches 1 and 3 ask for a review, 2 shows
        // next, 4 opens charitable, and 5 starts over as 1. Otherwise odd launches show next and
        // even ones charitable.
        if (cheques.todayShows(this,totalPlacement) < 4 && ratedCount == 0){
            if (launchCount % 4 == 1){
                askReview = true;
            }
            if (launchCount % 4 == 2){
                showNextButton = true;
            }
            if (launchCount % 4 == 3){
                askReview = true;
            }
            if (launchCount % 4 == 0){
                openCharitable = true;
            }
        }else {
            if (launchCount % 2 == 1){
                showNextButton = true;
            }else {
                openCharitable = true;
            }
        }

        // When adsAllowed is false and nothing is rated, every launch asks for a review and hides the
        // exit button, whatever the cycle chose.
        if (!cheques.adsAllowed && ratedCount == 0){
            askReview = true;
            openCharitable = false;
            showNextButton = false;
            exitBtn.setVisibility(View.GONE);
        }

        if (askReview){
            ratingBar.setVisibility(View.VISIBLE);

            // From the fifth launch on, a review prompt also hides the exit button; the close
            // button still finishes the screen.
            if (launchCount > 4){
                exitBtn.setVisibility(View.GONE);
            }
        }

        TextView appDetail = findViewById(R.id.concise);

        // Checked in this order, so if more than one flag were set the review text would win; with
        // one flag set, only one text is applied.
        if (showNextButton){
            appDetail.setText(prefs.getString("aluminium",""));
        }
        if (openCharitable){
            appDetail.setText(prefs.getString("roughly",""));
        }
        if (askReview){
            appDetail.setText(prefs.getString("writes",""));
        }

        String jsonValue = prefs.getString("osaka", "");
        Gson gson = new Gson();
        displaying config = gson.fromJson(jsonValue,displaying.class);

        // Uses the same three placement and id pairs that onResume and the exit button pass, each
        // read afresh from "osaka".
        cheques.preload(activity, firstPlacement, config.spades21, secondPlacement, config.spades22, thirdPlacement, config.spades23, false);

        Button closeBtn = findViewById(R.id.blamed);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        exitBtn.setText(prefs.getString("zeppelin",""));
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back mode is entered only after the review action, and then the exit button no
                // longer tries an ad.
                if (isBackMode) {
                    activity.finish();
                } else {
                    SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                    String jsonValue = prefs1.getString("osaka", "");
                    Gson gson = new Gson();
                    displaying config = gson.fromJson(jsonValue, displaying.class);
                    // Receives the same placement and id pairs that were preloaded in onCreate.
                    boolean adStarted = cheques.showAd(activity, firstPlacement, config.spades21, secondPlacement, config.spades22, thirdPlacement, config.spades23);

                    // The activity stays open only when showAd returns true.
                    if (!adStarted) {
                        activity.finish();
                    }
                }
            }
        });

        Button nextBtn = findViewById(R.id.neglected);
        nextBtn.setText(prefs.getString("sweeney",""));

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags were fixed in onCreate, so what this button does is decided once per
                // launch.
                if (showNextButton){
                    SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                    // This marker makes onResume finish on return instead of calling preload
                    // again.
                    prefs1.edit().putString("vijendravijanyendra",linkMarker).apply();

                    String packName = prefs.getString("aphrodite", "");
                    openUrl(packName);
                }

                if (openCharitable){
                    // charitable writes its own marker on creation, so when the user comes back
                    // onResume sees it and this screen finishes.
                    Intent nextActivity = new Intent(activity, charitable.class);
                    activity.startActivity(nextActivity);
                }

                if (askReview){
                    SharedPreferences prefs1 = getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                    prefs1.edit().putString("vijendravijanyendra",linkMarker).apply();
                    // Storing ratedCount + 1 makes later launches see a nonzero count, which skips
                    // both the four-step cycle and the adsAllowed override and leaves only the
                    // odd/even alternation.
                    prefs1.edit().putLong("names", ratedCount + 1).apply();

                    String packageName = getPackageName();
                    // Below Lollipop the store link opens directly; on newer versions the in-app
                    // review is tried first, and it falls back to the store link itself on
                    // failure.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requestReview(packageName);
                    }else {
                        openStoreLink(activity, packageName);
                    }

                    // Switches to back mode: the rating bar, detail text and next button are
                    // hidden, and the exit button is shown again, relabelled, even if it was
                    // hidden above.
                    exitBtn.setVisibility(View.VISIBLE);
                    exitBtn.setText("BACK");
                    exitBtn.setBackgroundResource(R.drawable.crate);
                    ratingBar.setVisibility(View.GONE);
                    appDetail.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);

                    isBackMode = true;
                }
            }
        });
    }
}

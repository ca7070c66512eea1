/*
 * Chooses, loads and shows full-screen interstitial ads across AdMob, Audience Network and Unity
 * Ads, with per-placement daily show and click caps kept as counters in shared preferences.
 * Settings come from string preferences that readConfig writes from a decoded raw resource, plus a
 * JSON config cached under "osaka" that startup builds locally or refreshes from Firebase Realtime
 * Database when the remote version is higher. applyConfig parses that JSON, rolls the session gate
 * and calls preload, which picks the first of three slots still under its caps and hands it to
 * loadAd. showAd repeats the same pick and then either shows a ready ad (after skipShow agrees)
 * through show, or starts a load that shows once it succeeds. All state is in static fields shared
 * with the network callbacks, and the loading and showing flags keep at most one load and one show
 * in flight.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Process-wide interstitial manager for AdMob, Audience Network and Unity Ads; all state is
 * static, and every preference lives in the "waliwestport" file. Call initAds (directly or
 * through startup) before anything else, because emptyString stays null until then and is the
 * default for most preference reads.
 */
public class cheques{
    /**
     * Session gate set by applyConfig; when false, preload and showAd neither load nor show
     * anything.
     */
    public static boolean adsAllowed;
    /**
     * Set while an ad is being shown so show cannot start a second show; the network callbacks
     * clear it.
     */
    private static boolean showing;
    /**
     * Copied from loadAd's showOnLoad. Each load callback reads it to decide whether to show at
     * once, and the failure retries pass it on to preload so the retried load keeps the same
     * choice.
     */
    private static boolean showWhenLoaded;
    /**
     * Last loaded AdMob interstitial. onAdLoaded sets it; it is cleared when a load starts, when a
     * load fails and when the ad starts showing. isReady and show both treat null as nothing to
     * show.
     */
    public static InterstitialAd admobAd;
    /**
     * Parsed in initAds from the "ranjan" preference, with the "vampire" string as the fallback
     * text.
     */
    private static int eleven;
    /**
     * Reset to zero by initAds and raised by each loadAd call that gets past the loading guard.
     */
    private static int loadsStarted;
    /**
     * True only after an AdMob load succeeds; the start of each loadAd clears it.
     */
    private static boolean admobReady;
    /**
     * Rebuilt on every AdMob load and passed to InterstitialAd.load.
     */
    private static AdRequest adRequest;
    private static boolean unityReady;

    /**
     * Parsed in initAds from the "fold" preference (falling back to "vampire"). It is the version
     * stamped on locally built and uploaded configs, and the value assumed when the remote node
     * has none.
     */
    private static long defaultVersion;
    /**
     * Version of the JSON config cached in "osaka", read from "daytona". Zero means no usable
     * cache, which makes initAds and startup call writeDefaultConfig.
     */
    private static Long cachedVersion;
    /**
     * The "saanjh" value read from Firebase; null until that read returns, then replaced by
     * defaultVersion when the remote node lacks it.
     */
    private static Long remoteVersion;

    /**
     * Set by startup and forwarded by applyConfig to preload, so a later re-apply after a config
     * download keeps the same show-on-load choice.
     */
    private static boolean startupShowOnLoad;
    /**
     * Set while a load is in flight; loadAd returns at once while it is true, so every load
     * outcome must clear it.
     */
    private static boolean loading;
    /**
     * Slot chosen by the latest showAd call; preload also writes its pick here.
     */
    private static gravel showSlot;
   /**
    * Slot of the load in flight. The load callbacks read its skippedViews, showEvery and
    * rollThreshold when deciding whether to show on load.
    */
   private static gravel loadSlot;
    /**
     * Slot picked by the latest preload call, or null when no slot passed the caps.
     */
    private static gravel preloadSlot;

    /**
     * Preferences handle taken at each load; the unknown-network branch reads the "decrease"
     * message from it.
     */
    private static SharedPreferences loadPrefs;


   /**
    * Set in startup only when the device is online. downloadConfig and uploadConfig both
    * dereference it, and they are reached only from startup's listener.
    */
   private static FirebaseDatabase database;
    /**
     * callbackActivity is overwritten by loadAd, showAd and isReady, and the network callbacks use
     * it for preferences, toasts and retries. configActivity is set by startup and used by the
     * Firebase listeners. loadActivity is the activity of the last load.
     */
    private static Activity callbackActivity, configActivity,loadActivity,showActivity;
    /**
     * showContext is set by showAd just before show and used for error toasts; loadContext is the
     * application context of the last load.
     */
    private static Context showContext,loadContext;

    /**
     * Current Audience Network interstitial. loadAd creates it, and it is cleared on dismiss,
     * error and click.
     */
    private static com.facebook.ads.InterstitialAd audienceAd;

    /**
     * emptyString becomes "" in initAds and is the default for most preference reads.
     * loadPlacement and loadNetwork describe the load in flight.
     */
    private static String emptyString, loadPlacement, loadNetwork;
    /**
     * The three placement/spec pairs from the last preload call. The failure callbacks pass them
     * back to preload so the retry walks the same list with the failed placement now capped.
     */
    private static String loadUnitId,thirdPlacement,thirdSpec,secondSpec,firstPlacement,showPlacement,firstSpec,secondPlacement,preloadPlacement;

    /**
     * Reset to false at the start of each loadAd.
     */
    private static boolean impartial;

    /**
     * Set by applyConfig when the config's mothers value equals the "sixth" preference. It gates
     * the error toasts.
     */
    private static boolean debugToasts;

    /**
     * Copied from the chosen slot's priority at each load.
     */
    private static long loadPriority;
    /**
     * unityName, admobName and audienceName are the network names from initAds; each slot's
     * network string is compared against them. unityGameId and unityPlacementId are split from a
     * Unity unit id. shownPlacement is the placement last passed to show and keys the click
     * counters.
     */
    private static String unityName,admobName,audienceName,unityPlacementId="",shownPlacement,logSuffix,numberDefault,promises,unityGameId="";


    /**
     * Built when a Unity unit id splits into two parts and cleared at every load start. isReady
     * treats null as not ready, and show passes it to UnityAds.show.
     */
    private static IUnityAdsShowListener unityShowListener;






    /**
     * Starts loading one interstitial on the network named by slot.network, using unit id
     * slot.unitId for the given placement. When showOnLoad is true, the ad is shown as soon as it
     * loads, provided skipShow allows it.
     */
    private static void loadAd(gravel slot, Activity context, String placement, boolean showOnLoad) {
        // Single-flight guard: a call made while a load is pending is dropped. showAd still
        // returns true after such a dropped call.
        if(loading){
            return;
        }
        // Set before the try block so the catch below can clear it again if any later step throws.
        loading=true;
        // Preferences are opened from the caller's activity for this load; the unknown-network
        // branch uses them.
        loadPrefs = context.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        loadSlot=slot;
        loadActivity=context;
        // Stored from the slot at every load.
        loadPriority=slot.priority;

        loadUnitId=slot.unitId;
        // Callbacks that fire later use this activity for preferences, toasts and retries, so the
        // latest caller wins.
        callbackActivity=context;

        // Counts loads started since initAds reset it; isReady reports nothing ready while it is
        // zero.
        loadsStarted++;

        // Application context kept for toasts from the catch and unknown-network paths.
        loadContext=context.getApplicationContext();
        loadNetwork =slot.network;
        loadPlacement=placement;
        // The callbacks read this static field when they fire, so a newer loadAd that changes it
        // also changes what an older pending callback does.
        showWhenLoaded=showOnLoad;

        try {
            // Clears the ready state of all three networks so isReady cannot report an ad left
            // over from an earlier load.
            admobReady=false;

            // Cleared at every load start along with the other per-load flags.
            impartial= false;
            unityShowListener=null;
            unityReady=false;

            // Dropping both ad objects means a new load replaces any unshown ad, even one loaded
            // for another placement.
            admobAd = null;
            audienceAd=null;

            // admobName, audienceName and unityName come from the "cockpit", "tennis" and
            // "whoever" preferences; a network name matching none of them loads nothing.
            if (loadNetwork.equals(admobName)) {

                     // A request configuration is applied globally before every AdMob load.
                     RequestConfiguration requestConfiguration
                            = new RequestConfiguration.Builder()
                            .setTestDeviceIds(Arrays.asList("your device id should go here"))
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                // Fresh request for this load.
                adRequest = new AdRequest.Builder().build();


                // Attached to the ad in onAdLoaded. Its dismiss and show-failure paths clear both
                // flags so the next showAd and loadAd can proceed.
                FullScreenContentCallback fullScreenCallback=new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {

                        loading=false;
                        showing=false;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loading=false;
                        showing=false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The ad object is single-use, so it is dropped once it shows. isReady
                        // then reports false, and the next showAd starts a new load.
                        admobAd =null;
                    }


                    @Override
                    public void onAdClicked() {
                        // Clicks are keyed by shownPlacement, the placement show last used, not by
                        // loadPlacement.
                        SharedPreferences prefs =callbackActivity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date= new Date(System.currentTimeMillis());
                        // java.sql.Date.toString gives year-month-day with dashes, the same layout
                        // as the fallback pattern, so every counter key uses the same day stem
                        // once the dashes are removed.
                        String today =date.toString();
                        if (today==null){
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            today = dateFormat.format(new java.util.Date());
                        }
                        // Daily click counters: one for the placement that show last showed and one
                        // shared under the "aguilera" key; todayClicks reads them back.
                        String placementKey="viable"+today.replace("-","")+shownPlacement;
                        editor.putLong(placementKey, prefs.getLong(placementKey,0)+1);
                        String totalKey="viable"+today.replace("-","")+prefs.getString("aguilera",emptyString);
                        editor.putLong(totalKey, prefs.getLong(totalKey,0)+1);
                        editor.apply();


                        // A click also clears showing, so show can run again even before the ad is
                        // dismissed.
                        showing=false;
                    };
                };

                // Receives the AdMob load result. On success it stores the ad and may show it; on
                // certain failures it caps the placement and retries down the slot list.
                InterstitialAdLoadCallback loadCallback=new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // Stored first so isReady and show can find it once the flags below are
                        // set.
                        admobAd=interstitialAd;
                        admobReady=true;
                        loading=false;
                        // The callback is attached to the fresh ad before any show call can reach
                        // it.
                        admobAd.setFullScreenContentCallback(fullScreenCallback);

                        if (showWhenLoaded){

                            // skipShow also counts a view, so a show-on-load attempt uses up one
                            // view of the placement even when it decides to skip.
                            if(!skipShow(callbackActivity, loadPlacement,loadSlot.skippedViews,loadSlot.showEvery,loadSlot.rollThreshold))
                                show(callbackActivity, loadSlot.network,loadPlacement);

                        }

                    }


                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError ad) {

                        loading=false;
                        admobAd = null;
                        // Logs the load error message under the "toby" tag.
                        Log.i("toby",ad.getMessage());
                        // Only no-fill and invalid-request errors cap the placement and retry; any
                        // other error just ends the load with nothing cached.
                        if (ad.getCode()==AdRequest.ERROR_CODE_NO_FILL || ad.getCode()==AdRequest.ERROR_CODE_INVALID_REQUEST){
                            SharedPreferences prefs = callbackActivity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            Date date= new Date(System.currentTimeMillis());
                            String today =date.toString();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            if (today==null){
                                today = dateFormat.format(new java.util.Date());
                            }
                            // 9999 exhausts today's show count for this placement, so the preload
                            // call below skips it (as long as its cap is lower) and falls through
                            // to the next slot.
                            editor.putLong("items" + today.replace("-","") + loadPlacement,9999);
                            editor.apply();

                            // loading was cleared first; otherwise the retry's loadAd call
                            // would return without loading.
                            preload(callbackActivity, firstPlacement,firstSpec,secondPlacement,secondSpec,thirdPlacement,thirdSpec,showWhenLoaded);

                        }

                    }
                };

                // Starts the asynchronous load with the activity stored for this load; the result
                // arrives on loadCallback.
                InterstitialAd.load(loadActivity, loadUnitId, adRequest,loadCallback);

            }
            else if  (loadNetwork.equals(audienceName)) {


                // Created with the slot's unit id; the listener is attached at load time below.
                audienceAd = new com.facebook.ads.InterstitialAd(loadActivity, loadUnitId);
                // Clears showing on display, impression, click and dismiss, so Audience Network
                // frees the show flag earlier than AdMob does.
                InterstitialAdListener audienceListener=new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        showing=false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        showing=false;
                        audienceAd=null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        showing=false;
                        audienceAd=null;
                        loading=false;// Ad error callback
                        // Printed to standard output; a toast follows only when debugToasts is on.
                        System.out.println(adError.getErrorMessage());
                        if(debugToasts) {
                            Toast.makeText(callbackActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Only these five Audience Network error codes cap the placement and retry
                        // the preload chain; other errors end the load with nothing cached.
                        if (adError.getErrorCode()== 1001 || adError.getErrorCode()== 1002|| adError.getErrorCode()== 1011 || adError.getErrorCode()== 1012 || adError.getErrorCode()== 1203   ){
                            SharedPreferences prefs = callbackActivity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            Date date= new Date(System.currentTimeMillis());
                            String today =date.toString();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            if (today==null){
                                today = dateFormat.format(new java.util.Date());
                            }
                            // Same cap as in the AdMob branch: 9999 is above any ordinary
                            // dailyShowCap, so preload skips this placement for the rest of the
                            // day.
                            editor.putLong("items" + today.replace("-","") + loadPlacement,9999);
                            editor.apply();
                            // The retry passes the stored placement list and the current
                            // show-on-load flag.
                            preload(callbackActivity, firstPlacement,firstSpec,secondPlacement,secondSpec,thirdPlacement,thirdSpec,showWhenLoaded);

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                        loading=false;
                        // audienceAd is already set when the load starts, so from this point
                        // isReady can report the ad loaded.
                        if(showWhenLoaded) {

                            if(!skipShow(callbackActivity, loadPlacement,loadSlot.skippedViews,loadSlot.showEvery,loadSlot.rollThreshold))
                                show(callbackActivity, loadSlot.network,loadPlacement);

                        }
                    }

                    // Counts the click in the same two daily counters as the AdMob branch, then
                    // drops the ad.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences prefs =callbackActivity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date= new Date(System.currentTimeMillis());
                        String today =date.toString();
                        if (today==null){
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            today = dateFormat.format(new java.util.Date());
                        }
                        String placementKey="viable"+today.replace("-","")+shownPlacement;
                        editor.putLong(placementKey, prefs.getLong(placementKey,0)+1);
                        String totalKey="viable"+today.replace("-","")+prefs.getString("aguilera",emptyString);
                        editor.putLong(totalKey, prefs.getLong(totalKey,0)+1);
                        editor.apply();
                        audienceAd=null;
                        showing=false;
                    }

                    // An impression also clears showing.
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression logged
                        showing=false;
                    }
                };


                // The listener is bound through the load config, so every callback above applies
                // to this load only.
                com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadConfig = audienceAd.buildLoadAdConfig()
                        .withAdListener(audienceListener)
                        .build();
                audienceAd.loadAd(loadConfig);
            }

            else if  (loadNetwork.equals(unityName)) {

                // A Unity unit id is expected as game id and placement id joined by '#'. For
                // example, "abc" splits into 1 part and "a#b#c" into 3, and either way the else
                // branch clears loading and loads nothing.
                String[] unitParts = loadUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";

                if (unitParts.length == 2) {
                    unityGameId = unitParts[0];
                    unityPlacementId = unitParts[1];
                    // Created before loading so that isReady sees a non-null listener; it stays
                    // attached to the show call made by show.
                    unityShowListener=new IUnityAdsShowListener(){
                        @Override
                        public void onUnityAdsShowFailure(@NonNull String placementId, @NonNull UnityAds.UnityAdsShowError error, @NonNull String message) {
                            showing=false;
                        }

                        @Override
                        public void onUnityAdsShowStart(@NonNull String placementId) {
                            // Cleared as soon as the show starts, so the show flag does not stay
                            // set while the Unity ad is on screen.
                            showing=false;
                        }

                        // Counts the click under today's placement and total keys, as the other
                        // networks do.
                        @Override
                        public void onUnityAdsShowClick(@NonNull String placementId) {
                            showing=false;
                            SharedPreferences prefs = callbackActivity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            Date date = new Date(System.currentTimeMillis());
                            String today = date.toString();
                            if (today == null) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                today = dateFormat.format(new java.util.Date());
                            }
                            String placementKey = "viable" + today.replace("-", "") + shownPlacement;
                            editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                            String totalKey = "viable" + today.replace("-", "") + prefs.getString("aguilera", emptyString);
                            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                            editor.apply();


                        }

                        @Override
                        public void onUnityAdsShowComplete(@NonNull String placementId, @NonNull UnityAds.UnityAdsShowCompletionState state) {
                            showing=false;
                        }
                    };

                    // Receives the Unity load result once initialization has finished.
                    IUnityAdsLoadListener loadListener= new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            // Marks the Unity ad ready for isReady; show and the next loadAd
                            // call reset it.
                            unityReady = true;
                            loading = false;
                            if (showWhenLoaded) {

                                if (!skipShow(callbackActivity, loadPlacement, loadSlot.skippedViews, loadSlot.showEvery, loadSlot.rollThreshold)) {
                                    show(callbackActivity, loadSlot.network, loadPlacement);
                                }


                            }
                        }
                        // A Unity load failure clears loading but neither caps the placement nor
                        // retries, unlike the other two networks.
                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };


                    // A Unity load is requested only after initialization completes, and
                    // initialize is called again on every Unity load.
                    IUnityAdsInitializationListener initListener=new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            UnityAds.load(unityPlacementId, loadListener);

                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            // Without this, a failed initialization would leave loading set and
                            // block every later load.
                            loading = false;
                        }

                    };

                    // Test mode is off; the game id comes from the first part of the unit id.
                    UnityAds.initialize(loadActivity,unityGameId, false, initListener);
                }
                else loading=false;
            }
            else{
                // The network name matched none of the three names from initAds, so no load is
                // started.
                loading=false;
                if(debugToasts)
                    Toast.makeText(loadContext, loadPrefs.getString("decrease",emptyString), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Any exception while setting up the load clears the in-flight flag so later loads are
            // not blocked.
            loading=false;
            System.out.println(e.getMessage());

            // Logged with the "telstra" suffix read in initAds.
            Log.e("musica",e.getMessage()+logSuffix);
            if(debugToasts)
                Toast.makeText(loadContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Downloads the full remote config at trouble+breeze, caches it in "osaka" with its version in
     * "daytona", then re-applies it through applyConfig. A missing node changes nothing.
     */
    private static void downloadConfig(Activity activity){
        SharedPreferences prefs = activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        String root = prefs.getString("trouble", emptyString);
        String node=prefs.getString("breeze", emptyString);
        DatabaseReference ref;
        ref = database.getReference(root + node);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The node maps onto pilot: saanjh is the version and gloryhole the config.
                pilot remote = dataSnapshot.getValue(pilot.class);
                if (remote != null) {

                    SharedPreferences configPrefs = configActivity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = configPrefs.edit();

                    Gson gson = new Gson();
                    // Only the config part is stored as JSON, in the same form writeDefaultConfig
                    // writes, so applyConfig can parse either.
                    String json = gson.toJson(remote.gloryhole);
                    editor.putString("osaka", json);
                    // Stores the remote version so the next startup compares against it rather
                    // than the local default.
                    editor.putLong("daytona", remote.saanjh);
                    editor.apply();

                    // Re-applying rolls adsAllowed again and calls preload with the new slot
                    // specs.
                    applyConfig(configActivity);



                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // This toast is shown whether or not debugToasts is set.
                Toast.makeText(configActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds the local default config from preferences and caches it with version
     * defaultVersion. The "evenings", "contained", "curves" and "childbirth" values must parse as
     * longs, or NumberFormatException is thrown.
     */
    private static void writeDefaultConfig(Activity activity){

        SharedPreferences prefs = activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

            // applyConfig reads reformed, mothers and spades11 to spades13 from this object; the
            // other fields are kept so the cached JSON has the full shape.
            displaying config=new displaying();
            config.walk=prefs.getString("kashmir",emptyString);
            config.spades33=prefs.getString("promises33","");
            config.mothers=prefs.getString("tuesday",emptyString);
            config.spades22=prefs.getString("promises22","");
            config.spades25=prefs.getString("promises25","");
            config.spades12=prefs.getString("promises12","");
            config.spades21=prefs.getString("promises21","");
            config.spades34=prefs.getString("promises34","");
            config.supplies=Long.parseLong(prefs.getString("evenings",emptyString));
            config.reformed=Long.parseLong(prefs.getString("contained",emptyString));
            config.answer=prefs.getString("wastewater",emptyString);
            config.spades15=prefs.getString("promises15","");
            config.spades32=prefs.getString("promises32","");
            config.spades23=prefs.getString("promises23","");
            config.spades14=prefs.getString("promises14","");
            config.spades35=prefs.getString("promises35","");
            config.spades31=prefs.getString("promises31","");
            config.spades26=prefs.getString("promises26","");
            config.spades24=prefs.getString("promises24","");
            config.conquer=prefs.getString("aphrodite",emptyString);
            // macromedia is always zero in a locally built config.
            config.macromedia=0L;
            config.shouts=Long.parseLong(prefs.getString("curves",emptyString));
            config.wikipedia=Long.parseLong(prefs.getString("childbirth",emptyString));
            config.spades11=prefs.getString("promises11","");
            config.spades36=prefs.getString("promises36","");
            config.spades16=prefs.getString("promises16","");
            config.spades13=prefs.getString("promises13","");
            Gson gson = new Gson();
            String json = gson.toJson(config);
            SharedPreferences.Editor editor = prefs.edit();
            // The default config carries defaultVersion, so any remote version above it will
            // replace it.
            editor.putLong("daytona", defaultVersion);
            editor.putString("osaka", json);
            editor.apply();




    }

    /**
     * Entry point: initializes ads, applies the cached or default config at once, then, when
     * online, checks the remote version in the background and downloads or uploads the config as
     * needed.
     */
    public static void startup(Activity activity, boolean showOnLoad) {

        // initAds already fills cachedVersion and writes a default config when needed, so the
        // check below normally finds a cache.
        initAds(activity);

            SharedPreferences prefs =activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

         // Stored before applyConfig runs, because applyConfig passes it to preload.
         startupShowOnLoad=showOnLoad;
            cachedVersion=0L;

            configActivity = activity;
            // A non-empty "osaka" means a config is cached; its version is stored in "daytona".
            if (!prefs.getString("osaka",emptyString).equals(emptyString) ){
                cachedVersion=prefs.getLong("daytona",0);
            }
           // A cache with version zero is rebuilt from the local defaults as well.
           if (cachedVersion==0) {
               writeDefaultConfig(activity);
               cachedVersion = defaultVersion;
           }



            // writeDefaultConfig has run by now whenever "osaka" was empty, so applyConfig always
            // finds JSON to parse.
            applyConfig(activity);

        // Offline starts stop here and run on the cached config only.
        if (isOnline(activity)) {

            try {
                // Cleared so the comparison below uses only the value from this read.
                remoteVersion = null;


                // Firebase is initialized here rather than in initAds, so database stays unset
                // when the device is offline.
                FirebaseApp.initializeApp(activity);

                database =FirebaseDatabase.getInstance();
                String root=prefs.getString("trouble",emptyString);
                DatabaseReference ref;
                String node=prefs.getString("breeze",emptyString);
                 ref= database.getReference(root+node);

               // Reads only the version child first, so the full config is downloaded only when it
               // is newer.
               DatabaseReference  dataPathAd = ref.child("saanjh");
                dataPathAd.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        remoteVersion = dataSnapshot.getValue(Long.class);

                    // A missing remote version is treated as an empty node: the local default is
                    // uploaded and taken as current, and the comparison below then does not
                    // download.
                    if(remoteVersion==null){
                        uploadConfig(configActivity);
                        remoteVersion= defaultVersion;
                    }


                    // For example, cached 3 and remote 5 downloads the config; cached 5 and remote
                    // 5 keeps the cache.
                    if(remoteVersion>cachedVersion) {
                        downloadConfig(configActivity);

                    }



                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        if (debugToasts){
                            Toast.makeText(configActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });

            } catch (Exception e){
               // Firebase setup errors are swallowed, leaving the cached config in effect.
               if(debugToasts){
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
              }
            }
        }
    }



    // Decodes a hex string by XORing each byte with the repeated key.
    private static String xorDecode(String hex,String key)
    {
        StringBuilder text = new StringBuilder();

        // Doubles the key until it covers one character per byte. With a 3-character key and 8 hex
        // digits (4 bytes), it grows to 6 characters.
        while(key.length()<hex.length()/2){

            key =key+key;

        }

        // hex must have an even length, or the last substring call throws. Each hex pair is
        // XORed with the key character at the same byte index, so xorDecode("03","B") gives
        // 0x03^0x42 = 0x41, "A".
        for (int i = 0;i < hex.length();i+=2) {
            String str = hex.substring(i, i+2);
            int value = Integer.parseInt(str, 16);
            int keyChar = key.charAt(i/2);
            int decoded = value ^ keyChar;

            // Each XORed byte becomes one char, so the output has one character per hex pair.
            text.append(Character.toString((char) decoded));

        }
        return text.toString();
    }

    /**
     * Parses the cached JSON config, sets adsAllowed and debugToasts for the session, and starts a
     * preload over three fixed placements.
     */
    private static void applyConfig(Activity activity){

        SharedPreferences prefs = activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        // Reads the config cached by writeDefaultConfig or downloadConfig.
        String json = prefs.getString("osaka",emptyString);
        displaying config = gson.fromJson(json, displaying.class);

        // reformed works as a percentage: a roll from 1 to 100 above it turns ads off for the
        // session. With reformed 70, rolls 71 to 100 (30%) disable ads; 100 or more always allows
        // them, and 0 or less never does.
        if( (new Random().nextInt(100) + 1) > config.reformed){
            adsAllowed=false;
        }else{
            adsAllowed=true;
        }

        // Debug toasts are on only when the config's mothers value equals the "sixth" preference.
        String debugMarker=prefs.getString("sixth",emptyString);
        if(config.mothers.equals(debugMarker)){
            debugToasts=true;
        }else{
            debugToasts=false;
        }

        String muktanandaId=prefs.getString("muktananda",emptyString);
        String advisorsId=prefs.getString("advisors",emptyString);



        // The first slot's placement is the "andreas" preference and the other two are the
        // "muktananda" and "advisors" ids, paired with spades11, spades12 and spades13.
        preload(activity, prefs.getString("andreas",emptyString),config.spades11,muktanandaId,config.spades12,advisorsId,config.spades13,startupShowOnLoad);

    }

    /**
     * Returns today's "items" counter for a placement. show raises it, and the load-failure
     * callbacks set it to 9999.
     */
    public static long todayShows(Activity  activity,   String placement) {

        SharedPreferences prefs =activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        Date date= new Date(System.currentTimeMillis());
        String today =date.toString();
        if (today==null){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            today = dateFormat.format(new java.util.Date());
        }
        // The key is "items", then the day stem without dashes, then the placement, so each
        // placement gets a new count each day.
        String key = "items" + today.replace("-","") + placement;
        return prefs.getLong(key,0);
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private static boolean isOnline(Activity activity){
        boolean online=false;
        ConnectivityManager connectivity = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as offline.
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            online=true;
        }
        return online;
    }



    /**
     * Reads the raw resource, decodes it with xorDecode, and stores every line of the form "key" ...
     * "value" as a string preference. The key and value are the second and fourth quote-delimited
     * pieces; lines with fewer pieces are skipped.
     */
    public static void readConfig(Activity activity){


        // Parsed entries are written into the same "waliwestport" file that every other method
        // reads.
        SharedPreferences prefs = activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        BufferedReader reader = null;
        try {

            InputStream stream = activity.getResources().openRawResource(R.raw.spirited);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The whole resource is read into one char buffer whose size is taken from
            // available().
            int size = stream .available();
            char[] buffer = new char[size];
            reader .read(buffer);
            reader .close();

            // Text to decode as hex pairs; it must have an even length for xorDecode.
            String text = new String(buffer);

            // The decoding key is derived at run time by xorHex from two fixed strings.
            text=xorDecode(text,xorHex("com.taldatix.mumbaibackgroundwallpaper.nicewallpapergoogle",
                    "repapllawecin.repapllawdnuorgkcabiabmum.repapllawiabmumdh.moc"));

            SharedPreferences.Editor editor = prefs.edit();
            // After decoding, each line is handled on its own.
            for (String line: text.split("\n")) {
                // Splitting on the quote character turns a line like "key" : "value" into "", key,
                // " : ", value, four pieces, so piece 1 is the key and piece 3 the value.
                String[] parts = line.split("\"");
                if (parts.length > 3) {
                    // A later line with the same key overwrites the earlier one within this edit.
                    editor.putString(parts[1], parts[3]);
                }
            }
            editor.apply();
        } catch (IOException e) {
            // A read error is logged, and no preferences are written.
            Log.e("ContentValues", e.getMessage());
        } finally
        {
            if (reader  !=null)
            {
                try
                {
                    reader .close();
                } catch (IOException e)
                {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

    }

    // XORs the two strings character by character and hex-encodes the result.
    private static String xorHex(String text,String key){

        // Output is two hex digits per character of text, so it round-trips through xorDecode only
        // while each XOR fits in one byte. For example, 'A'^'B' = 0x03 gives "03"; a value above
        // 0xFF would give more digits and shift every later pair.
        while(key.length()<text.length()){

            key=key+key;

        }
        // The result is built pair by pair; an empty text returns "".
        String hex="";
        for(int i=0;i<text.length();i++) {
            // XORs the two characters' codes and formats the result in hex without padding.
            String pair=Integer.toHexString(  Integer.valueOf(text.charAt(i))^  Integer.valueOf(key.charAt(i)));
            // Pads single-digit results: 'A'^'C' = 0x02 gives "2", padded to "02".
            if (pair.length()<2){
                pair="0"+pair;
            }
            if(i==0) {
                hex=pair;
            }else{
                hex=hex+pair;
            }
        }

        return hex;
    }

    /**
     * Returns today's "viable" click counter for a placement; the click callbacks raise it, and
     * preload and showAd compare it with dailyClickCap.
     */
    private static long todayClicks(Activity activity,String placement) {

        SharedPreferences prefs =activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        Date date= new Date(System.currentTimeMillis());
        String today =date.toString();
        if (today==null){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            today = dateFormat.format(new java.util.Date());
        }
        // The key is "viable", then the day stem, then the placement, matching the keys the click
        // callbacks write.
        String key = "viable" +today.replace("-","") + placement;
        return prefs.getLong(key,0);
    }


    /**
     * Stores the three placement/spec pairs for later retries, parses each spec into a gravel
     * slot, and hands the first slot still under today's caps to loadAd. It returns true when a
     * slot was chosen, even if loadAd then drops the call because a load is already in flight.
     */
    public static boolean preload(Activity activity, String placement1, String spec1, String placement2, String spec2,
                                    String placement3, String spec3, boolean showOnLoad) {




        // Stored before the gate check, so the failure retries reuse this list even when ads are
        // off.
        secondPlacement =placement2;
        firstSpec=spec1;
        thirdPlacement=placement3;
        thirdSpec=spec3;
        secondSpec=spec2;
        firstPlacement=placement1;

        // Null specs become empty strings before parsing.
        if (firstSpec==null) firstSpec ="";
        gravel first= new gravel(firstSpec);
        if (secondSpec ==null) secondSpec ="";
        gravel second= new gravel(secondSpec);
        if (thirdSpec==null) thirdSpec ="";
        gravel third= new gravel(thirdSpec);




        // With ads off for the session, nothing loads and the stored list stays for later retries.
        if (!adsAllowed){
            return false;
        }


        // The first placement's counters are always read; the later ones only if an earlier slot
        // is rejected.
        long firstShows= todayShows(activity, placement1);
        long firstClicks = todayClicks(activity,  placement1);

        // Cleared so a call that finds no slot does not reuse the previous pick.
        preloadSlot =null;
        preloadPlacement=" ";


        // A slot is taken only if its spec has a unit id and both today's shows (below dailyShowCap)
        // and clicks (below dailyClickCap) for that placement are under their caps; otherwise the next
        // slot is tried.
        if  ( (!first.unitId.equals(""))   && firstShows < first.dailyShowCap  && firstClicks < first.dailyClickCap) {


                preloadSlot = first;
                preloadPlacement=placement1;


        }else{
            // Reached when the first slot has no unit id or has hit either cap.
            long secondShows = todayShows(activity, placement2);
            long secondClicks = todayClicks(activity, placement2);

            if  ( (!second.unitId.equals(""))   && secondShows < second.dailyShowCap  && secondClicks < second.dailyClickCap) {

                    preloadSlot = second;
                    preloadPlacement=placement2;


            }else{
                long thirdShows = todayShows(activity, placement3);
                long thirdClicks = todayClicks(activity, placement3);

                if  ((!third.unitId.equals("")) && thirdShows < third.dailyShowCap && thirdClicks < third.dailyClickCap) {

                        preloadSlot = third;
                        preloadPlacement=placement3;



                }



            }



        }

        if(preloadSlot!=null){
            // The pick is also mirrored into showSlot.
            showSlot =preloadSlot;
            // The load reads the chosen slot's network and unit id; showOnLoad decides whether it
            // shows as soon as it loads.
            loadAd(preloadSlot,activity,preloadPlacement,showOnLoad) ;
            return true;
        }
        // With no slot eligible, the cached network and unit are cleared so isReady reports
        // nothing ready.
        loadNetwork =null;
        loadUnitId =null;
        return false;


    }
    /**
     * Returns true to skip a show. Every call counts one view in "dances"+placement, a counter
     * that never resets. Showing needs more than skippedViews views, every showEvery-th view after
     * that, and the per-session "corsair" roll below rollThreshold. For example, skippedViews 2 and
     * showEvery 3 show on views 3, 6 and 9; showEvery must not be zero.
     */
    private static  Boolean skipShow(Activity activity,String placement,Long skippedViews ,Long showEvery,Long rollThreshold) {


        // All counters live in the shared "waliwestport" file.
        SharedPreferences prefs = activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The per-placement view counter has no day stem, so it keeps growing across days and
        // sessions.
        String viewKey="dances"+placement;
        Long views= prefs.getLong(viewKey,0)+1;
        editor.putLong(viewKey, views);
        editor.apply();


        // The value written by apply is already visible to this read, so views matches the stored
        // count.
        prefs = activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        // A missing roll reads as 0, which passes any rollThreshold above 0.
        Long roll= prefs.getLong("corsair"+placement,0);
        // Counts from zero at the first view past skippedViews. With skippedViews 2, view 3 gives
        // 0 and view 5 gives 2.
        Long viewsAfterSkip=(views-skippedViews-1);

        // corsair is rolled in 1..limit by initAds. With limit 10 and rollThreshold 4, only rolls 1
        // to 3 pass, so about 30% of sessions can show this placement at all.
        if(!( (views>skippedViews) && viewsAfterSkip%showEvery==0 && roll<rollThreshold)){
            // Any failed condition skips the show.
            return true;
        }else{
            return false;
        }
    }

    /**
     * Placement last passed to show, or null before any show has run.
     */
    public static String getShownPlacement(){
        return shownPlacement;
    }

    /**
     * Shows the loaded ad of the given network for the given placement. The placement is
     * remembered for click counting, and today's show counters are bumped just before show.
     */
    private static void show(Activity activity,   String network,  String placement) {

        SharedPreferences prefs =activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        // Pattern used only when Date.toString yields null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Recorded before any check, so a click counter keys on this placement even when the show
        // below is skipped.
        shownPlacement =placement;

        try {


            // The "role" value is copied into "vijendravijanyendra" in each network branch.
            String adMarker=prefs.getString("role",emptyString);

            if (network.equals(admobName)) {
                // Returns without touching any counter when no AdMob ad is cached.
                if (admobAd == null) {
                    return;
                }

                // The "role" value is copied even when the showing check below then skips the show.
                prefs.edit().putString("vijendravijanyendra",adMarker).apply();

                // The showing check comes after the ad check, so a second call while an ad is on
                // screen returns before any counter moves.
                if (showing){

                    return;
                }
                // Set before the counters and the show call; the full-screen callback clears it.
                showing=true;


                SharedPreferences.Editor editor = prefs.edit();
                Date date= new Date(System.currentTimeMillis());
                String today =date.toString();
                if (today==null){
                    today = dateFormat.format(new java.util.Date());
                }


                    // Raises both the placement's show counter and the shared total kept under the
                    // "aguilera" placement; todayShows reads them against dailyShowCap.
                    String placementKey = "items" + today.replace("-", "") + placement;
                    editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                    String totalKey = "items" + today.replace("-", "") + prefs.getString("aguilera", emptyString);
                    editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                    editor.apply();

                // Shows on the caller's activity; the content callback then clears admobAd and
                // later the showing flag.
                admobAd.show(activity);

            } else if (network.equals(audienceName)) {
                // Returns without touching any counter when no Audience Network ad exists.
                if (audienceAd == null) {
                    return;
                }
                prefs.edit().putString("vijendravijanyendra",adMarker).apply();
                if (showing){

                    return;
                }
                showing=true;

                SharedPreferences.Editor editor = prefs.edit();
                Date date= new Date(System.currentTimeMillis());
                String today =date.toString();
                if (today==null){
                    today = dateFormat.format(new java.util.Date());
                }


                    String placementKey = "items" + today.replace("-", "") + placement;
                    editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                    String totalKey = "items" + today.replace("-", "") + prefs.getString("aguilera", emptyString);
                    editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                    editor.apply();

                // Shows the loaded Audience Network ad; its listener clears showing once it is
                // displayed.
                audienceAd.show();

            }
            else if  (network.equals(unityName)) {
                // Copied before the showing check, as in the other branches.
                prefs.edit().putString("vijendravijanyendra",adMarker).apply();
                if (showing){

                    return;
                }
                showing=true;

                SharedPreferences.Editor editor = prefs.edit();
                Date date= new Date(System.currentTimeMillis());
                String today =date.toString();
                if (today==null){
                    today = dateFormat.format(new java.util.Date());
                }

                String placementKey = "items" + today.replace("-", "") + placement;
                editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                String totalKey = "items" + today.replace("-", "") + prefs.getString("aguilera", emptyString);
                editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                editor.apply();

                // This branch has no loaded-ad check; it relies on unityShowListener from the last
                // Unity load.
                unityReady=false;
                // Shows the placement split from the last Unity unit id, with the listener created
                // by that load.
                UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
            }
            else {


                // Reached when the network name matches none of the three names; nothing is shown.
                if (debugToasts) {
                    Toast.makeText(showContext, prefs.getString("decrease", emptyString), Toast.LENGTH_LONG).show();


                }
            }




        } catch (Exception e) {
            // Errors from the show path are logged, and toasted only when debugToasts is on.
            Log.e("musica",e.getMessage());
            if(debugToasts) {
                    Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();


            }

        }
    }



    /**
     * Show request for a screen, with three slots (placement1/spec1, placement2/spec2,
     * placement3/spec3) chosen by the same caps as preload. It returns true when a show was attempted
     * or a load was started.
     */
    public static boolean showAd(Activity activity, String placement1, String spec1,
                              String placement2,
                              String spec2,
                              String placement3,
                              String spec3
    ) {





        // Later callbacks use this activity for preferences and retries.
        callbackActivity=activity;
        if (spec1==null) spec1 ="";
        gravel first =new gravel(spec1);
        if (spec2 ==null) spec2 ="";
        gravel second =new gravel(spec2);
        if (spec3==null) spec3 ="";
        gravel third =new gravel(spec3);




        // With ads off for the session, no load or show is attempted.
        if (!adsAllowed){
            return false;
        }


        // The same caps as preload: a slot is taken only with a unit id and with today's shows and
        // clicks below its caps.
        long firstShows= todayShows(activity, placement1);
        long firstClicks = todayClicks(activity,  placement1);

        // Cleared so a call that finds no slot leaves no stale pick.
        showSlot =null;
       showPlacement=" ";


        if  ( (!first.unitId.equals(""))   && firstShows < first.dailyShowCap  && firstClicks < first.dailyClickCap) {


            showSlot = first;
            showPlacement=placement1;


        }else{
            long secondShows = todayShows(activity, placement2);
            long secondClicks = todayClicks(activity, placement2);

            if  ( (!second.unitId.equals(""))   && secondShows < second.dailyShowCap  && secondClicks < second.dailyClickCap) {

                showSlot = second;
                showPlacement=placement2;


            }else{
                long thirdShows = todayShows(activity, placement3);
                long thirdClicks = todayClicks(activity, placement3);

                if  ( (!third.unitId.equals("")) && thirdShows < third.dailyShowCap && thirdClicks < third.dailyClickCap) {

                    showSlot = third;
                    showPlacement=placement3;



                }
            }


        }

        if(showSlot !=null){
            // isReady needs the cached ad to match this slot's network and unit id, so a preload
            // for a different slot counts as not ready.
            if (!isReady(activity, showSlot.network,showSlot.unitId)){
                // Starts a load that shows on success, and returns true although nothing is on
                // screen yet.
                loadAd(showSlot,activity,showPlacement,true);

                return true;
            }else{
                // When the ad is ready, skipShow still decides; a skipped view returns false but
                // keeps the loaded ad for the next call.
                if(!skipShow(activity,showPlacement,showSlot.skippedViews,showSlot.showEvery,showSlot.rollThreshold)){
                    try {
                        // showContext is set here, just before show, so show's error toasts have a
                        // context.
                        showActivity=activity;
                        showContext=activity.getApplicationContext();
                        // show may still return early, when showing is set or the ad object is
                        // gone, and this call reports true anyway.
                        show(activity, showSlot.network, showPlacement);
                        return true;
                    } catch (Exception e) {

                        Log.e("musica",e.getMessage()+logSuffix);
                        if(debugToasts)
                            Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
            // Reached when no slot qualifies or skipShow vetoes the show.
            return false;
    }

    /**
     * Builds the same default config as writeDefaultConfig, wraps it with defaultVersion in a
     * pilot, and writes it over the trouble+breeze node. It throws NumberFormatException when a
     * numeric preference does not parse.
     */
    private static void uploadConfig(Activity activity){
        SharedPreferences prefs = activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        displaying config=new displaying();
        config.shouts=Long.parseLong(prefs.getString("curves",emptyString));
        config.spades11=prefs.getString("promises11","");
        config.macromedia=0L;
        config.supplies=Long.parseLong(prefs.getString("evenings",emptyString));
        config.walk=prefs.getString("kashmir",emptyString);
        config.spades13=prefs.getString("promises13","");
        config.spades26=prefs.getString("promises26","");
        config.spades23=prefs.getString("promises23","");
        config.spades14=prefs.getString("promises14","");
        config.spades25=prefs.getString("promises25","");
        config.conquer=prefs.getString("aphrodite",emptyString);
        config.spades22=prefs.getString("promises22","");
        config.spades36=prefs.getString("promises36","");
        config.spades16=prefs.getString("promises16","");
        config.spades33=prefs.getString("promises33","");
        config.spades12=prefs.getString("promises12","");
        config.answer=prefs.getString("wastewater",emptyString);
        config.reformed=Long.parseLong(prefs.getString("contained",emptyString));
        config.spades34=prefs.getString("promises34","");
        config.wikipedia=Long.parseLong(prefs.getString("childbirth",emptyString));
        config.mothers=prefs.getString("tuesday",emptyString);
        config.spades21=prefs.getString("promises21","");
        config.spades15=prefs.getString("promises15","");
        config.spades35=prefs.getString("promises35","");
        config.spades24=prefs.getString("promises24","");
        config.spades32=prefs.getString("promises32","");
        config.spades31=prefs.getString("promises31","");

        // Wraps the config as the remote node expects: saanjh holds the version and gloryhole the
        // config.
        pilot remote= new pilot();
        remote.saanjh=defaultVersion;
        remote.gloryhole=config;

        String root=prefs.getString("trouble",emptyString);
        String node=prefs.getString("breeze",emptyString);
        DatabaseReference ref;
        // database is set by startup before the listener that calls this method can run.
        ref = database.getReference(root+node);
        // Overwrites the whole node, replacing any partial data there.
        ref.setValue(remote);

    }


    /**
     * Initializes the AdMob and Audience Network SDKs, resets the session flags, rolls a fresh
     * corsair value for each known placement, loads the network names and makes sure a cached
     * config exists.
     */
    public static void initAds(Activity activity) {

       // The completion callback is empty, so loads may be requested before AdMob finishes
       // initializing.
       MobileAds.initialize(activity,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AudienceNetworkAds.initialize(activity);

        // Must be set before any preference read below, since it is their default.
        emptyString = "";
        promises  ="-";



        SharedPreferences prefs =activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        // "vampire" is the fallback text for the numeric reads below.
        numberDefault =prefs.getString("vampire",emptyString);
        // limit bounds the corsair rolls; it must parse as a positive int, since Random.nextInt
        // throws on zero or negative bounds.
        int limit = Integer.parseInt(prefs.getString("fold",numberDefault));
        // The same "fold" string also becomes the default config version.
        defaultVersion=Long.parseLong(prefs.getString("fold",numberDefault));

        // Each id read here is a placement that gets its own corsair roll below.
        String kevinId=prefs.getString("kevin",emptyString);
        String formId=prefs.getString("form",emptyString);
        String beerId=prefs.getString("beer",emptyString);
        String andreasId=prefs.getString("andreas",emptyString);
        String orbitzId=prefs.getString("orbitz",emptyString);
        String aijazId=prefs.getString("aijaz",emptyString);
        String vacancyId=prefs.getString("vacancy",emptyString);
        String umashankarId=prefs.getString("umashankar",emptyString);
        String muktanandaId=prefs.getString("muktananda",emptyString);
        String academiaId=prefs.getString("academia",emptyString);
        String nandanId=prefs.getString("nandan",emptyString);
        String evidenceId=prefs.getString("evidence",emptyString);
        String motiveId=prefs.getString("motive",emptyString);
        String griffinId=prefs.getString("griffin",emptyString);
        String massId=prefs.getString("mass",emptyString);
        String tripId=prefs.getString("trip",emptyString);
        String advisorsId=prefs.getString("advisors",emptyString);
        String singledId=prefs.getString("singled",emptyString);

        // Session flags start cleared, and adsAllowed stays true until applyConfig rolls it.
        debugToasts=false;
        showing=false;
        adsAllowed=true;
        loading=false;



        SharedPreferences.Editor editor= prefs.edit();
        // These three counters are reset to zero at every initAds call.
        editor.putLong("twilight",0);
        editor.putLong("strict",0);
        editor.putLong("intl",0);


        // Each placement id gets a fresh per-session roll in 1..limit, which skipShow compares
        // against its rollThreshold.
        int roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+massId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+griffinId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+academiaId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+advisorsId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+vacancyId,roll);


        roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+formId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+andreasId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+muktanandaId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+beerId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+evidenceId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+aijazId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+tripId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+singledId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+umashankarId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+kevinId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+orbitzId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+nandanId,roll);

         roll = new Random().nextInt(limit ) + 1;
        editor.putLong("corsair"+motiveId,roll);
        // One apply commits all the rolls and resets together.
        editor.apply();

        // Reset so isReady reports nothing ready until a load has run in this session.
        loadsStarted=0;
        // Suffix appended to logged error messages.
        logSuffix =prefs.getString("telstra",emptyString);
        numberDefault = prefs.getString("vampire", emptyString);
        // The network names are read here, so loadAd, show and isReady match nothing until initAds
        // has run.
        audienceName = prefs.getString("tennis", emptyString);
        eleven = Integer.parseInt(prefs.getString("ranjan", numberDefault));
        unityName = prefs.getString("whoever",emptyString);
        admobName = prefs.getString("cockpit",emptyString);

        cachedVersion=0L;


        // Same cache check as in startup, so a first run writes the default config here already.
        if (!prefs.getString("osaka",emptyString).equals(emptyString) ){
            cachedVersion=prefs.getLong("daytona",0);
        }
         if (cachedVersion==0) {
             writeDefaultConfig(activity);
             cachedVersion = defaultVersion ;
         }

    }

    /**
     * True only when the cached ad uses the same network and unit as asked, at least one load has
     * run since initAds, and that network reports the ad ready.
     */
    private static boolean isReady(Activity  activity, String network, String unitId) {

        // Later callbacks use the caller of the latest readiness check as their activity.
        callbackActivity = activity;
        // loadNetwork is null after preload finds no eligible slot.
        if (loadNetwork ==null) return false;
        if (!loadNetwork.equals(network)) return false;
        // A different unit id on the same network counts as not ready.
        if (!loadUnitId.equals(unitId)) return false;
        if (loadActivity==null) return false;
        if (activity==null) return false;

        try {

            // Nothing counts as ready before the first load of the session.
            if (loadsStarted==0) return false;

            if (network.equals(admobName)) {
                if (admobAd == null) {
                    return false;
                }
                // admobReady is set only by onAdLoaded, and the object is dropped once it shows.
                return admobReady;
            }else if (network.equals(audienceName)) {
                if (audienceAd == null) {
                    return false;
                }
                // Asks the Audience Network SDK whether this ad has finished loading.
                return audienceAd.isAdLoaded();

            } else if (network.equals(unityName)) {
                if (unityShowListener == null) {
                    return false;
                }
                // unityReady is set by the Unity load callback and cleared by show.
                return unityReady;
            } else {


                return false;
            }
        }
        catch (Exception e) {

            // Any exception reports not ready, after logging with the suffix.
            Log.e("musica",e.getMessage()+logSuffix);



            if(debugToasts)
                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();

            return false;
        }
    }

}

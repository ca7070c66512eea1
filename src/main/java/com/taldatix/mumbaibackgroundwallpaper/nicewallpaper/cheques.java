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
 * static, and every preference lives in the "waliwestport" file. Call israel (directly or through
 * arterial) before anything else, because grows stays null until then and is the default for most
 * preference reads.
 */
public class cheques{
    /**
     * Session gate set by corpus; when false, sankalpa and ish neither load nor show anything.
     */
    public static boolean buddies;
    /**
     * Set while an ad is being shown so fatty cannot start a second show; the network callbacks
     * clear it.
     */
    private static boolean figure;
    private static boolean chubby;
    public static InterstitialAd derbyshire;
    private static int eleven;
    private static int bravo;
    private static boolean router;
    private static AdRequest teresa;
    private static boolean cafeteria;

    private static long frozen;
    private static Long dhanvant;
    private static Long reits;

    private static boolean sarah;
    /**
     * Set while a load is in flight; aerospace returns at once while it is true, so every load
     * outcome must clear it.
     */
    private static boolean ekanpreet;
    private static gravel tattoo;
   private static gravel bhagaditya;
    private static gravel cameron;

    private static SharedPreferences ilamurugu;


   private static FirebaseDatabase longer;
    private static Activity entrance, survivors,foam,disc;
    private static Context vehicle,reflect;

    private static com.facebook.ads.InterstitialAd ecuador;

    private static String grows, photograph, easyshare;
    private static String diseases,societal,cutter,cosponsors,amanath,englewood,wajeeh,embryonic,albion;

    private static boolean impartial;

    private static boolean maheepati;

    private static long sulfur;
    private static String attorney,bureau,husky,kripal="",orbitaleasyshare,cert,daarun,promises,uefa="";


    private static IUnityAdsShowListener shade;






    /**
     * Starts loading one interstitial on the network named by cash.network, using unit id
     * cash.unitId for placement orbital. When conceal is true, the ad is shown as soon as it
     * loads, provided lively allows it.
     */
    private static void aerospace(gravel cash, Activity context, String orbital, boolean conceal) {
        if(ekanpreet){
            return;
        }
        ekanpreet=true;
        ilamurugu = context.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        bhagaditya=cash;
        foam=context;
        sulfur=cash.priority;

        diseases=cash.unitId;
        entrance=context;

        // Counts loads started since israel reset it; stimulus reports nothing ready while it is
        // zero.
        bravo++;

        reflect=context.getApplicationContext();
        easyshare =cash.network;
        photograph=orbital;
        chubby=conceal;

        try {
            // Clears the ready state of all three networks so stimulus cannot report an ad left
            // over from an earlier load.
            router=false;

            impartial= false;
            shade=null;
            cafeteria=false;

            derbyshire = null;
            ecuador=null;

            // bureau, husky and attorney come from the "cockpit", "tennis" and "whoever"
            // preferences; a network name matching none of them loads nothing.
            if (easyshare.equals(bureau)) {

                     RequestConfiguration requestConfiguration
                            = new RequestConfiguration.Builder()
                            .setTestDeviceIds(Arrays.asList("your device id should go here"))
                            .build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                teresa = new AdRequest.Builder().build();


                FullScreenContentCallback travel=new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {

                        ekanpreet=false;
                        figure=false;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ekanpreet=false;
                        figure=false;
                    }

                    // Drops the reference once the ad is on screen, so the same AdMob ad is never
                    // shown twice.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        derbyshire =null;
                    }


                    @Override
                    public void onAdClicked() {
                        SharedPreferences point =entrance.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                        SharedPreferences.Editor headlight = point.edit();
                        Date labs= new Date(System.currentTimeMillis());
                        String tasks =labs.toString();
                        if (tasks==null){
                            SimpleDateFormat highly = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            tasks = highly.format(new java.util.Date());
                        }
                        // Daily click counters: one for the placement fatty last showed and one
                        // shared under the "aguilera" key; dealers reads them back.
                        String virtual="viable"+tasks.replace("-","")+orbitaleasyshare;
                        headlight.putLong(virtual, point.getLong(virtual,0)+1);
                        String baths="viable"+tasks.replace("-","")+point.getString("aguilera",grows);
                        headlight.putLong(baths, point.getLong(baths,0)+1);
                        headlight.apply();


                        figure=false;
                    };
                };

                InterstitialAdLoadCallback supposedly=new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        derbyshire=interstitialAd;
                        router=true;
                        ekanpreet=false;
                        derbyshire.setFullScreenContentCallback(travel);

                        if (chubby){
                            SharedPreferences safety = entrance.getSharedPreferences("waliwestport",Context.MODE_PRIVATE);

                            if(!lively(entrance, photograph,bhagaditya.skippedViews,bhagaditya.showEvery,bhagaditya.rollThreshold))
                                fatty(entrance, bhagaditya.network,photograph);

                        }

                    }


                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError ad) {

                        ekanpreet=false;
                        derbyshire = null;
                        Log.i("toby",ad.getMessage());
                        // AdMob codes 1 and 3 are invalid request and no fill.
                        if (ad.getCode()==3 || ad.getCode()==1){
                            SharedPreferences chimney = entrance.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                            SharedPreferences.Editor transfer = chimney.edit();
                            Date outlets= new Date(System.currentTimeMillis());
                            String empty =outlets.toString();
                            SimpleDateFormat thrill = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            if (empty==null){
                                empty = thrill.format(new java.util.Date());
                            }
                            // 9999 exhausts today's show count for this placement, so the sankalpa
                            // call below skips it (as long as its cap is lower) and falls through
                            // to the next slot.
                            transfer.putLong("items" + empty.replace("-","") + photograph,9999);
                            transfer.apply();

                            // ekanpreet was cleared first; otherwise the retry's aerospace call
                            // would return without loading.
                            sankalpa(entrance, amanath,wajeeh,embryonic,cosponsors,societal,cutter,chubby);

                        }

                    }
                };

                InterstitialAd.load(foam, diseases, teresa,supposedly);

            }
            else if  (easyshare.equals(husky)) {


                ecuador = new com.facebook.ads.InterstitialAd(foam, diseases);
                InterstitialAdListener oneway=new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        figure=false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        figure=false;
                        ecuador=null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        figure=false;
                        ecuador=null;
                        ekanpreet=false;// Ad error callback
                        System.out.println(adError.getErrorMessage());
                        if(maheepati) {
                            Toast.makeText(entrance, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                        // On these error codes the placement is marked used up for today and the
                        // waterfall is retried, as in the AdMob branch.
                        if (adError.getErrorCode()== 1001 || adError.getErrorCode()== 1002|| adError.getErrorCode()== 1011 || adError.getErrorCode()== 1012 || adError.getErrorCode()== 1203   ){
                            SharedPreferences chimney = entrance.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                            SharedPreferences.Editor transfer = chimney.edit();
                            Date outlets= new Date(System.currentTimeMillis());
                            String empty =outlets.toString();
                            SimpleDateFormat thrill = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            if (empty==null){
                                empty = thrill.format(new java.util.Date());
                            }
                            transfer.putLong("items" + empty.replace("-","") + photograph,9999);
                            transfer.apply();
                            sankalpa(entrance, amanath,wajeeh,embryonic,cosponsors,societal,cutter,chubby);

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                        ekanpreet=false;
                        if(chubby) {
                            SharedPreferences safety = entrance.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

                            if(!lively(entrance, photograph,bhagaditya.skippedViews,bhagaditya.showEvery,bhagaditya.rollThreshold))
                                fatty(entrance, bhagaditya.network,photograph);

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences point =entrance.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                        SharedPreferences.Editor headlight = point.edit();
                        Date labs= new Date(System.currentTimeMillis());
                        String tasks =labs.toString();
                        if (tasks==null){
                            SimpleDateFormat highly = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            tasks = highly.format(new java.util.Date());
                        }
                        String virtual="viable"+tasks.replace("-","")+orbitaleasyshare;
                        headlight.putLong(virtual, point.getLong(virtual,0)+1);
                        String baths="viable"+tasks.replace("-","")+point.getString("aguilera",grows);
                        headlight.putLong(baths, point.getLong(baths,0)+1);
                        headlight.apply();
                        ecuador=null;
                        figure=false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression logged
                        figure=false;
                    }
                };


                com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig configa = ecuador.buildLoadAdConfig()
                        .withAdListener(oneway)
                        .build();
                ecuador.loadAd(configa);
            }

            else if  (easyshare.equals(attorney)) {

                // For Unity, the unit id must be "gameId#placementId" with exactly one '#'. For
                // example, "123#abc" gives game "123" and placement "abc"; any other shape loads
                // nothing.
                String[] uk = diseases.split("#");
                uefa = "";
                kripal = "";

                if (uk.length == 2) {
                    uefa = uk[0];
                    kripal = uk[1];
                    shade=new IUnityAdsShowListener(){
                        @Override
                        public void onUnityAdsShowFailure(@NonNull String p0, @NonNull UnityAds.UnityAdsShowError p1, @NonNull String p2) {
                            figure=false;
                        }

                        @Override
                        public void onUnityAdsShowStart(@NonNull String p0) {
                            figure=false;
                        }

                        @Override
                        public void onUnityAdsShowClick(@NonNull String p0) {
                            figure=false;
                            SharedPreferences point = entrance.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                            SharedPreferences.Editor headlight = point.edit();
                            Date labs = new Date(System.currentTimeMillis());
                            String tasks = labs.toString();
                            if (tasks == null) {
                                SimpleDateFormat highly = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                tasks = highly.format(new java.util.Date());
                            }
                            String virtual = "viable" + tasks.replace("-", "") + orbitaleasyshare;
                            headlight.putLong(virtual, point.getLong(virtual, 0) + 1);
                            String baths = "viable" + tasks.replace("-", "") + point.getString("aguilera", grows);
                            headlight.putLong(baths, point.getLong(baths, 0) + 1);
                            headlight.apply();


                        }

                        @Override
                        public void onUnityAdsShowComplete(@NonNull String p0, @NonNull UnityAds.UnityAdsShowCompletionState p1) {
                            figure=false;
                        }
                    };

                    IUnityAdsLoadListener loadListener= new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            // Marks the Unity ad ready for stimulus; fatty and the next aerospace
                            // call reset it.
                            cafeteria = true;
                            ekanpreet = false;
                            if (chubby) {
                                SharedPreferences safety = entrance.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

                                if (!lively(entrance, photograph, bhagaditya.skippedViews, bhagaditya.showEvery, bhagaditya.rollThreshold)) {
                                    fatty(entrance, bhagaditya.network, photograph);
                                }


                            }
                        }
                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            ekanpreet = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };


                    IUnityAdsInitializationListener reservoir=new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // Loading is only possible after initialization completes, so it is
                            // started from here.
                            UnityAds.load(kripal, loadListener);

                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            ekanpreet = false;
                        }

                    };

                    UnityAds.initialize(foam,uefa, false, reservoir);
                }
                else ekanpreet=false;
            }
            else{
                ekanpreet=false;
                if(maheepati)
                    Toast.makeText(reflect, ilamurugu.getString("decrease",grows), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            ekanpreet=false;
            System.out.println(e.getMessage());

            Log.e("musica",e.getMessage()+cert);
            if(maheepati)
                Toast.makeText(reflect, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Downloads the full remote config at trouble+breeze, caches it in "osaka" with its version in
     * "daytona", then re-applies it through corpus. A missing node changes nothing.
     */
    private static void outlines(Activity watermelon){
        SharedPreferences prime = watermelon.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        String aroma = prime.getString("trouble", grows);
        String syrup=prime.getString("breeze", grows);
        DatabaseReference buzz;
        buzz = longer.getReference(aroma + syrup);
        buzz.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                pilot sculpt = dataSnapshot.getValue(pilot.class);
                if (sculpt != null) {

                    SharedPreferences foam = survivors.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
                    SharedPreferences.Editor post = foam.edit();

                    Gson gizmo = new Gson();
                    String fresh = gizmo.toJson(sculpt.gloryhole);
                    post.putString("osaka", fresh);
                    post.putLong("daytona", sculpt.saanjh);
                    post.apply();

                    corpus(survivors);



                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(survivors, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds the local default config from preferences and caches it with version frozen. The
     * "evenings", "contained", "curves" and "childbirth" values must parse as longs, or
     * NumberFormatException is thrown.
     */
    private static void handouts(Activity glory){

        SharedPreferences morning = glory.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

            displaying glasses=new displaying();
            glasses.walk=morning.getString("kashmir",grows);
            glasses.spades33=morning.getString("promises33","");
            glasses.mothers=morning.getString("tuesday",grows);
            glasses.spades22=morning.getString("promises22","");
            glasses.spades25=morning.getString("promises25","");
            glasses.spades12=morning.getString("promises12","");
            glasses.spades21=morning.getString("promises21","");
            glasses.spades34=morning.getString("promises34","");
            glasses.supplies=Long.parseLong(morning.getString("evenings",grows));
            glasses.reformed=Long.parseLong(morning.getString("contained",grows));
            glasses.answer=morning.getString("wastewater",grows);
            glasses.spades15=morning.getString("promises15","");
            glasses.spades32=morning.getString("promises32","");
            glasses.spades23=morning.getString("promises23","");
            glasses.spades14=morning.getString("promises14","");
            glasses.spades35=morning.getString("promises35","");
            glasses.spades31=morning.getString("promises31","");
            glasses.spades26=morning.getString("promises26","");
            glasses.spades24=morning.getString("promises24","");
            glasses.conquer=morning.getString("aphrodite",grows);
            glasses.macromedia=0L;
            glasses.shouts=Long.parseLong(morning.getString("curves",grows));
            glasses.wikipedia=Long.parseLong(morning.getString("childbirth",grows));
            glasses.spades11=morning.getString("promises11","");
            glasses.spades36=morning.getString("promises36","");
            glasses.spades16=morning.getString("promises16","");
            glasses.spades13=morning.getString("promises13","");
            Gson gizmo = new Gson();
            String fresh = gizmo.toJson(glasses);
            SharedPreferences.Editor post = morning.edit();
            post.putLong("daytona", frozen);
            post.putString("osaka", fresh);
            post.apply();




    }

    /**
     * Startup entry point. It resets session state, applies the cached config, and when online
     * compares the remote version under "saanjh" with the local one.
     */
    public static void arterial(Activity cake, boolean conceal) {

        israel(cake);

            SharedPreferences voice =cake.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        Gson gizmo = new Gson();
         sarah=conceal;
            dhanvant=(long)0;

            survivors = cake;
            // The stored "daytona" version counts only when a cached config exists; version 0
            // means none, and the local default is written instead.
            if (!voice.getString("osaka",grows).equals(grows) ){
                dhanvant=voice.getLong("daytona",0);
            }
           if (dhanvant==0) {
               handouts(cake);
               dhanvant = frozen;
           }



            // handouts has run by now whenever "osaka" was empty, so corpus always finds JSON to
            // parse.
            corpus(cake);

        if (harvested(cake)) {

            try {
                reits = null;


                FirebaseApp.initializeApp(cake);

                longer =FirebaseDatabase.getInstance();
                String aroma=voice.getString("trouble",grows);
                DatabaseReference buzz;
                String syrup=voice.getString("breeze",grows);
                 buzz= longer.getReference(aroma+syrup);

               DatabaseReference  dataPathAd = buzz.child("saanjh");
                dataPathAd.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        reits = (Long) dataSnapshot.getValue(Long.class);

                    // No remote version means the node is empty; the local config is uploaded and
                    // its version is taken as remote, so nothing is downloaded.
                    if(reits==null){
                        shaved(survivors);
                        reits= new Long(frozen);
                    }


                    // Only a strictly newer remote version replaces the local cache.
                    if(reits>dhanvant) {
                        outlines(survivors);

                    }



                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        if (maheepati){
                            Toast.makeText(survivors, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });

            } catch (Exception e){
               if(maheepati){
                    Toast.makeText(cake, e.getMessage(), Toast.LENGTH_LONG).show();
              }
            }
        }
    }



    // Decodes a hex string by XORing each byte with the repeated key.
    private static String winnie(String coast,String parameter)
    {
        StringBuilder painted = new StringBuilder();

        // The key is doubled until it has at least one character per byte. For example, key "B"
        // with 6 hex digits grows to "BBBB".
        while(parameter.length()<coast.length()/2){

            parameter =parameter+parameter;

        }

        // coast must have an even length, or the last substring call throws. Each hex pair is
        // XORed with the key character at the same byte index, so winnie("03","B") gives 0x03^0x42
        // = 0x41, "A".
        for (int i = 0;i < coast.length();i+=2) {
            String str = coast.substring(i, i+2);
            int output = Integer.parseInt(str, 16);
            int cookies = (int)parameter.charAt(i/2);
            int decoded = output ^ cookies;

            painted.append(Character.toString((char) decoded));

        }
        return painted.toString();
    }

    /**
     * Applies the cached config: it rolls the session gate, sets the debug-toast flag, and
     * preloads the first available slot of the three default slots.
     */
    private static void corpus(Activity bread){

        SharedPreferences celebrate = bread.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = celebrate.getString("osaka",grows);
        displaying water = gson.fromJson(json, displaying.class);

        // reformed acts as a percentage. A roll of 1..100 above it closes the gate, so reformed 30
        // leaves it open about 30% of the time, 0 never and 100 always.
        if( (new Random().nextInt(100) + 1) > water.reformed){
            buddies=false;
        }else{
            buddies=true;
        }

        String cottages=celebrate.getString("sixth",grows);
        // Error toasts are enabled only when the config's mothers value equals the "sixth"
        // preference.
        if(water.mothers.equals(cottages)){
            maheepati=true;
        }else{
            maheepati=false;
        }

        String offers=celebrate.getString("muktananda",grows);
        String dimensions=celebrate.getString("advisors",grows);



        sankalpa(bread, celebrate.getString("andreas",grows),water.spades11,offers,water.spades12,dimensions,water.spades13,sarah);

    }

    /**
     * Returns today's show count for a placement. The key is "items" plus the local date as
     * yyyyMMdd plus the id, so counts restart each day with a fresh key.
     */
    public static long ritvik(Activity  apply,   String orbital) {

        SharedPreferences point =apply.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        Date labs= new Date(System.currentTimeMillis());
        String tasks =labs.toString();
        if (tasks==null){
            SimpleDateFormat highly = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            tasks = highly.format(new java.util.Date());
        }
        String items = "items" + tasks.replace("-","") + orbital;
        return point.getLong(items,0);
    }

    /**
     * True only when an active network exists and reports connected.
     */
    private static boolean harvested(Activity boom){
        boolean tour=false;
        ConnectivityManager motion = (ConnectivityManager)
                boom.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo loans = motion.getActiveNetworkInfo();
        if (loans != null && loans.isConnected()) {
            tour=true;
        }
        return tour;
    }



    /**
     * Reads the raw resource, decodes it with winnie, and stores every line of the form "key" ...
     * "value" as a string preference. The key and value are the second and fourth quote-delimited
     * pieces; lines with fewer pieces are skipped.
     */
    public static void physics(Activity shadows){


        SharedPreferences installation = shadows.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        BufferedReader portion = null;
        try {

            InputStream sun = shadows.getResources().openRawResource(R.raw.spirited);
            portion = new BufferedReader(new InputStreamReader(sun));
            int size = sun .available();
            char[] buffer = new char[size];
            portion .read(buffer);
            portion .close();

            String today = new String(buffer);

            // The decoding key is derived at run time by commodity from two fixed strings.
            today=winnie(today,commodity("com.taldatix.mumbaibackgroundwallpaper.nicewallpapergoogle",
                    "repapllawecin.repapllawdnuorgkcabiabmum.repapllawiabmumdh.moc"));

            SharedPreferences.Editor translate = installation.edit();
            for (String dating: today.split("\n")) {
                String[] tastes = dating.split("\"");
                if (tastes.length > 3) {
                    translate.putString(tastes[1], tastes[3]);
                }
            }
            translate.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally
        {
            if (portion  !=null)
            {
                try
                {
                    portion .close();
                } catch (IOException e)
                {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

    }

    // XORs the two strings character by character and hex-encodes the result.
    private static String commodity(String yrs,String dnk){

        // Output is two hex digits per character of yrs, so it round-trips through winnie only
        // while each XOR fits in one byte. For example, 'A'^'B' = 0x03 gives "03"; a value above
        // 0xFF would give more digits and shift every later pair.
        while(dnk.length()<yrs.length()){

            dnk=dnk+dnk;

        }
        String eligible="";
        for(int i=0;i<yrs.length();i++) {
            String shelters=Integer.toHexString(  Integer.valueOf(yrs.charAt(i))^  Integer.valueOf(dnk.charAt(i)));
            if (shelters.length()<2){
                shelters="0"+shelters;
            }
            if(i==0) {
                eligible=shelters;
            }else{
                eligible=eligible+shelters;
            }
        }

        return eligible;
    }

    /**
     * Returns today's click count for a placement, kept under "viable" plus yyyyMMdd plus the id.
     */
    private static long dealers(Activity gourmet,String orbital) {

        SharedPreferences point =gourmet.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        Date labs= new Date(System.currentTimeMillis());
        String tasks =labs.toString();
        if (tasks==null){
            SimpleDateFormat highly = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            tasks = highly.format(new java.util.Date());
        }
        String eastbay = "viable" +tasks.replace("-","") + orbital;
        return point.getLong(eastbay,0);
    }


    /**
     * Preloads an ad from a three-slot waterfall. Each slot is a placement id plus a spec string
     * turned into a gravel. The arguments are kept in statics so the load-failure callbacks can
     * rerun the same waterfall.
     */
    public static boolean sankalpa(Activity foreground, String pixelation, String qwerty, String dimensions2, String qwertya,
                                    String promises7, String qwertyb, boolean portion) {


        SharedPreferences gaming = foreground.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);


        embryonic =dimensions2;
        wajeeh=qwerty;
        societal=promises7;
        cutter=qwertyb;
        cosponsors=qwertya;
        amanath=pixelation;

        if (wajeeh==null) wajeeh ="";
        gravel first= new gravel(wajeeh);
        if (cosponsors ==null) cosponsors ="";
        gravel second= new gravel(cosponsors);
        if (cutter==null) cutter ="";
        gravel third= new gravel(cutter);

        long matching= gaming.getLong("names",0);



        if (!buddies){
            return false;
        }


        long cigarette= ritvik(foreground, pixelation);
        long diners = dealers(foreground,  pixelation);

        cameron =null;
        albion=" ";


        // A slot is taken only if its spec has a unit id and both today's shows (below dailyShowCap)
        // and clicks (below dailyClickCap) for that placement are under their caps; otherwise the next
        // slot is tried.
        if  ( (!first.unitId.equals(""))   && cigarette < first.dailyShowCap  && diners < first.dailyClickCap) {


                cameron = first;
                albion=pixelation;


        }else{
            long miami = ritvik(foreground, dimensions2);
            long war = dealers(foreground, dimensions2);

            if  ( (!second.unitId.equals(""))   && miami < second.dailyShowCap  && war < second.dailyClickCap) {

                    cameron = second;
                    albion=dimensions2;


            }else{
                long service = ritvik(foreground, promises7);
                long ties = dealers(foreground, promises7);

                if  ((!third.unitId.equals("")) && service < third.dailyShowCap && ties < third.dailyClickCap) {

                        cameron = third;
                        albion=promises7;



                }



            }



        }

        if(cameron!=null){
            tattoo =cameron;
            aerospace(cameron,foreground,albion,portion) ;
            return true;
        }
        // With no slot eligible, the cached network and unit are cleared so stimulus reports
        // nothing ready.
        easyshare =null;
        diseases =null;
        return false;


    }
    /**
     * Returns true to skip a show. Every call counts one view in "dances"+orbital, a counter that
     * never resets. Showing needs more than oscar views, every oscarnth view after that, and the
     * per-session "corsair" roll below diced. For example, oscar 2 and oscarnth 3 show on views 3,
     * 6 and 9; oscarnth must not be zero.
     */
    private static  Boolean lively(Activity ports,String orbital,Long oscar ,Long oscarnth,Long diced) {


        SharedPreferences norway = ports.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        SharedPreferences.Editor boy = norway.edit();

        String subsidy="dances"+orbital;
        Long snakes= norway.getLong(subsidy,0)+1;
        boy.putLong(subsidy, snakes);
        boy.apply();


        // The value written by apply is already visible to this read, so snakes matches the stored
        // count.
        norway = ports.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        Long compromises= norway.getLong("corsair"+orbital,0);
        Long paid=(snakes-oscar-1);

        // corsair is rolled in 1..limit by israel. With limit 10 and diced 4, only rolls 1 to 3
        // pass, so about 30% of sessions can show this placement at all.
        if(!( (snakes>oscar) && paid%oscarnth==0 && compromises<diced)){
            return true;
        }else{
            return false;
        }
    }

    public static String amos(){
        return orbitaleasyshare;
    }

    /**
     * Shows the loaded ad of network orbital for placement items. The placement is remembered for
     * click counting, and today's show counters are bumped just before show.
     */
    private static void fatty(Activity forestry,   String orbital,  String items) {

        SharedPreferences point =forestry.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        SimpleDateFormat highly = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        orbitaleasyshare =items;

        try {


            String portland=point.getString("role",grows);

            if (orbital.equals(bureau)) {
                if (derbyshire == null) {
                    return;
                }

                // The "role" value is copied even when the figure check below then skips the show.
                point.edit().putString("vijendravijanyendra",portland).apply();

                if (figure){

                    return;
                }
                figure=true;


                SharedPreferences.Editor headlight = point.edit();
                Date labs= new Date(System.currentTimeMillis());
                String tasks =labs.toString();
                if (tasks==null){
                    tasks = highly.format(new java.util.Date());
                }


                    String virtual = "items" + tasks.replace("-", "") + items;
                    long feelings = point.getLong(virtual, 0);
                    headlight.putLong(virtual, point.getLong(virtual, 0) + 1);
                    String baths = "items" + tasks.replace("-", "") + point.getString("aguilera", grows);
                    headlight.putLong(baths, point.getLong(baths, 0) + 1);
                    headlight.apply();

                derbyshire.show(forestry);

            } else if (orbital.equals(husky)) {
                if (ecuador == null) {
                    return;
                }
                point.edit().putString("vijendravijanyendra",portland).apply();
                if (figure){

                    return;
                }
                figure=true;

                SharedPreferences.Editor headlight = point.edit();
                Date labs= new Date(System.currentTimeMillis());
                String tasks =labs.toString();
                if (tasks==null){
                    tasks = highly.format(new java.util.Date());
                }


                    String virtual = "items" + tasks.replace("-", "") + items;
                    long feelings = point.getLong(virtual, 0);
                    headlight.putLong(virtual, point.getLong(virtual, 0) + 1);
                    String baths = "items" + tasks.replace("-", "") + point.getString("aguilera", grows);
                    headlight.putLong(baths, point.getLong(baths, 0) + 1);
                    headlight.apply();

                ecuador.show();

            }
            else if  (orbital.equals(attorney)) {
                point.edit().putString("vijendravijanyendra",portland).apply();
                if (figure){

                    return;
                }
                figure=true;

                SharedPreferences.Editor headlight = point.edit();
                Date labs= new Date(System.currentTimeMillis());
                String tasks =labs.toString();
                if (tasks==null){
                    tasks = highly.format(new java.util.Date());
                }

                String virtual = "items" + tasks.replace("-", "") + items;
                long feelings = point.getLong(virtual, 0);
                headlight.putLong(virtual, point.getLong(virtual, 0) + 1);
                String baths = "items" + tasks.replace("-", "") + point.getString("aguilera", grows);
                headlight.putLong(baths, point.getLong(baths, 0) + 1);
                headlight.apply();

                // This branch has no loaded-ad check; it relies on shade from the last Unity load.
                cafeteria=false;
                UnityAds.show(forestry, kripal, new UnityAdsShowOptions(), shade);
            }
            else {


                if (maheepati) {
                    Toast.makeText(vehicle, point.getString("decrease", grows), Toast.LENGTH_LONG).show();


                }
            }




        } catch (Exception e) {
            Log.e("musica",e.getMessage());
            if(maheepati) {
                    Toast.makeText(vehicle, e.getMessage(), Toast.LENGTH_LONG).show();


            }

        }
    }



    /**
     * Show request for a screen, with three slots (bach/portlandtwo, london/longrange,
     * monday/kids) chosen by the same caps as sankalpa. It returns true when a show was attempted
     * or a load was started.
     */
    public static boolean ish(Activity nexus, String bach, String portlandtwo,
                              String london,
                              String longrange,
                              String monday,
                              String kids
    ) {


        SharedPreferences point = nexus.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);



        entrance=nexus;
        if (portlandtwo==null) portlandtwo ="";
        gravel first =new gravel(portlandtwo);
        if (longrange ==null) longrange ="";
        gravel second =new gravel(longrange);
        if (kids==null) kids ="";
        gravel third =new gravel(kids);

        long matching= point.getLong("names",0);



        if (!buddies){
            return false;
        }


        long cigarette= ritvik(nexus, bach);
        long diners = dealers(nexus,  bach);

        tattoo =null;
       englewood=" ";


        if  ( (!first.unitId.equals(""))   && cigarette < first.dailyShowCap  && diners < first.dailyClickCap) {


            tattoo = first;
            englewood=bach;


        }else{
            long miami = ritvik(nexus, london);
            long war = dealers(nexus, london);

            if  ( (!second.unitId.equals(""))   && miami < second.dailyShowCap  && war < second.dailyClickCap) {

                tattoo = second;
                englewood=london;


            }else{
                long service = ritvik(nexus, monday);
                long ties = dealers(nexus, monday);

                if  ( (!third.unitId.equals("")) && service < third.dailyShowCap && ties < third.dailyClickCap) {

                    tattoo = third;
                    englewood=monday;



                }
            }


        }

        if(tattoo !=null){
            // If no matching ad is ready, a load is started with show-on-load. That load returns
            // early when another is already in flight.
            if (!stimulus(nexus, tattoo.network,tattoo.unitId)){
                aerospace(tattoo,nexus,englewood,true);

                return true;
            }else{
                if(!lively(nexus,englewood,tattoo.skippedViews,tattoo.showEvery,tattoo.rollThreshold)){
                    try {
                        disc=nexus;
                        vehicle=nexus.getApplicationContext();
                        fatty(nexus, tattoo.network, englewood);
                        return true;
                    } catch (Exception e) {

                        Log.e("musica",e.getMessage()+cert);
                        if(maheepati)
                            Toast.makeText(vehicle, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
            return false;
    }

    private static void shaved(Activity mystery){
        SharedPreferences comments = mystery.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);
        displaying humble=new displaying();
        humble.shouts=Long.parseLong(comments.getString("curves",grows));
        humble.spades11=comments.getString("promises11","");
        humble.macromedia=0L;
        humble.supplies=Long.parseLong(comments.getString("evenings",grows));
        humble.walk=comments.getString("kashmir",grows);
        humble.spades13=comments.getString("promises13","");
        humble.spades26=comments.getString("promises26","");
        humble.spades23=comments.getString("promises23","");
        humble.spades14=comments.getString("promises14","");
        humble.spades25=comments.getString("promises25","");
        humble.conquer=comments.getString("aphrodite",grows);
        humble.spades22=comments.getString("promises22","");
        humble.spades36=comments.getString("promises36","");
        humble.spades16=comments.getString("promises16","");
        humble.spades33=comments.getString("promises33","");
        humble.spades12=comments.getString("promises12","");
        humble.answer=comments.getString("wastewater",grows);
        humble.reformed=Long.parseLong(comments.getString("contained",grows));
        humble.spades34=comments.getString("promises34","");
        humble.wikipedia=Long.parseLong(comments.getString("childbirth",grows));
        humble.mothers=comments.getString("tuesday",grows);
        humble.spades21=comments.getString("promises21","");
        humble.spades15=comments.getString("promises15","");
        humble.spades35=comments.getString("promises35","");
        humble.spades24=comments.getString("promises24","");
        humble.spades32=comments.getString("promises32","");
        humble.spades31=comments.getString("promises31","");

        pilot thump= new pilot();
        thump.saanjh=frozen;
        thump.gloryhole=humble;

        String aroma=comments.getString("trouble",grows);
        String syrup=comments.getString("breeze",grows);
        DatabaseReference buzz;
        buzz = longer.getReference(aroma+syrup);
        buzz.setValue(thump);

    }


    /**
     * Resets session state and initializes the ad SDKs. "fold", or "vampire" when it is missing,
     * must hold a positive integer: parseInt fails otherwise, and nextInt needs a bound above
     * zero.
     */
    public static void israel(Activity activity) {

       MobileAds.initialize(activity,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AudienceNetworkAds.initialize(activity);

        // Empty string is the default for preference reads from here on.
        grows = "";
        promises  ="-";



        SharedPreferences shots =activity.getSharedPreferences("waliwestport", Context.MODE_PRIVATE);

        daarun =shots.getString("vampire",grows);
        int limit = Integer.parseInt(shots.getString("fold",daarun));
        frozen=Long.parseLong(shots.getString("fold",daarun));

        String vegas=shots.getString("kevin",grows);
        String offering=shots.getString("form",grows);
        String costs=shots.getString("beer",grows);
        String papers=shots.getString("andreas",grows);
        String entertainment=shots.getString("orbitz",grows);
        String natural=shots.getString("aijaz",grows);
        String interactive=shots.getString("vacancy",grows);
        String rice=shots.getString("umashankar",grows);
        String offers=shots.getString("muktananda",grows);
        String storage=shots.getString("academia",grows);
        String places=shots.getString("nandan",grows);
        String argument=shots.getString("evidence",grows);
        String peace=shots.getString("motive",grows);
        String mailing=shots.getString("griffin",grows);
        String hands=shots.getString("mass",grows);
        String mails=shots.getString("trip",grows);
        String dimensions=shots.getString("advisors",grows);
        String comedies=shots.getString("singled",grows);

        maheepati=false;
        figure=false;
        buddies=true;
        ekanpreet=false;



        SharedPreferences.Editor knives= shots.edit();
        knives.putLong("twilight",0);
        knives.putLong("strict",0);
        knives.putLong("intl",0);


        // Each placement id gets a fresh per-session roll in 1..limit, which lively compares
        // against its diced threshold.
        int randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+hands,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+mailing,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+storage,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+dimensions,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+interactive,randomrandom);


        randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+offering,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+papers,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+offers,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+costs,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+argument,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+natural,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+mails,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+comedies,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+rice,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+vegas,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+entertainment,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+places,randomrandom);

         randomrandom = new Random().nextInt(limit ) + 1;
        knives.putLong("corsair"+peace,randomrandom);
        knives.apply();

        bravo=0;
        cert =shots.getString("telstra",grows);
        daarun = shots.getString("vampire", grows);
        husky = shots.getString("tennis", grows);
        eleven = Integer.parseInt(shots.getString("ranjan", daarun));
        attorney = shots.getString("whoever",grows);
        bureau = shots.getString("cockpit",grows);

        dhanvant=(long)0;


        if (!shots.getString("osaka",grows).equals(grows) ){
            dhanvant=shots.getLong("daytona",0);
        }
         if (dhanvant==0) {
             handouts(activity);
             dhanvant = frozen ;
         }

    }

    /**
     * True only when the cached ad uses the same network and unit as asked, at least one load has
     * run since israel, and that network reports the ad ready.
     */
    private static boolean stimulus(Activity  stand, String vertical, String coast) {

        entrance = stand;
        if (easyshare ==null) return false;
        if (!easyshare.equals(vertical)) return false;
        if (!diseases.equals(coast)) return false;
        if (foam==null) return false;
        if (stand==null) return false;

        try {

            if (bravo==0) return false;

            if (vertical.equals(bureau)) {
                if (derbyshire == null) {
                    return false;
                }
                return router;
            }else if (vertical.equals(husky)) {
                if (ecuador == null) {
                    return false;
                }
                return ecuador.isAdLoaded();

            } else if (vertical.equals(attorney)) {
                if (shade == null) {
                    return false;
                }
                return cafeteria;
            } else {


                return false;
            }
        }
        catch (Exception e) {

            Log.e("musica",e.getMessage()+cert);



            if(maheepati)
                Toast.makeText(vehicle, e.getMessage(), Toast.LENGTH_LONG).show();

            return false;
        }
    }

}

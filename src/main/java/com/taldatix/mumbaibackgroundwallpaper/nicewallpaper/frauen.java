/*
 * Shows a horizontal gallery of bundled wallpaper images with a full-size preview of the selected
 * one, and lets the user apply it as wallpaper, save it as a JPEG or share it. onCreate resolves
 * two string arrays of resource names into id lists, and the gallery position is the index used
 * for thumbnails, full images and the saved file name. Selecting an item starts a background
 * decode into the preview and cancels any decode still in flight. Wallpaper and save actions
 * update counters in the "waliwestport" preferences and then open badge. Ads are shown after a
 * number of thumbnail draws, and on every resume after the first.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Deprecation warnings are suppressed because the code uses Gallery, AsyncTask and
 * Activity.setWallpaper(InputStream).
 */
@SuppressWarnings("deprecation")
public class frauen extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery gallery;
    /**
     * Holds the current decode; it is cleared after a successful post-execute or when onDestroy
     * cancels an unfinished task, so a non-null value may also be a finished task.
     */
    private ThumbnailLoader loadTask;
    private ImageView previewImage;
    /**
     * Thumbnail ids by gallery position; getCount sizes the gallery from this list, so any
     * position the gallery gives is valid here.
     */
    private ArrayList<Integer> thumbnailResIds;
    /**
     * Full-image ids by the same position; it has to stay index-aligned with thumbnailResIds and
     * with the R.array.sushanta names used when saving.
     */
    private ArrayList<Integer> fullImageIds;
    /**
     * Resource type name passed to getIdentifier, read from preferences, so which resource folder
     * the names resolve in is set by configuration.
     */
    String resourceType;
    /**
     * When true, selections no longer start a preview decode, so the preview keeps its last image.
     */
    boolean loadingDisabled;

    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    String startMarker;
    String emptyString;

    String secondPlacement;
    String thirdPlacement;
    String fileNamePrefix;
    private Bitmap currentBitmap;
    /**
     * Counts getView calls since the last ad or resume; compared against 32 before the first ad
     * and 25 after it.
     */
    int scrollCounter;

    /**
     * Number of ads shown from the adapter; zero selects the higher first threshold.
     */
    long adShownCount;
    /**
     * Incremented in each onResume; the first resume follows onCreate and skips the ad preload.
     */
    long resumeCount;

    String numberDefault;
    String firstPlacement;
    String resetMarker;
    String appLabel;
    String adMarker;
    /**
     * JPEG compression quality from 0 to 100, used for both saving and sharing.
     */
    int jpegQuality;

    Activity activeActivity;

    AppCompatActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        adShownCount = 0;
        resumeCount = 0;

        cheques.readConfig(this);
        cheques.initAds(this);
        cheques.startup(this,false);

        //shared preferences initialization
        prefs = getSharedPreferences("waliwestport", MODE_PRIVATE);
        editor = prefs.edit();

        emptyString = "";

        // Fallback for the quality key: parseInt throws NumberFormatException when neither "fold"
        // nor "vampire" holds a number, so onCreate needs one of them numeric.
        numberDefault = prefs.getString("vampire", emptyString);
        firstPlacement = prefs.getString("andreas", emptyString);
        adMarker = prefs.getString("role", emptyString);
        resourceType = prefs.getString("orders", emptyString);
        resetMarker = prefs.getString("rover", emptyString);

        //here jpeg quality ranges from 0-100 and string must be parsed
        jpegQuality = Integer.parseInt(prefs.getString("fold", numberDefault));

        scrollCounter = 0;
        appLabel = prefs.getString("stunt", emptyString);
        // Spaces are removed so the label can prefix file names, e.g. "My App" becomes "MyApp".
        fileNamePrefix = appLabel.replace(" ","");

        thirdPlacement = prefs.getString("advisors", emptyString);
        secondPlacement = prefs.getString("muktananda", emptyString);

        startMarker = prefs.getString("tavish", emptyString);

        editor = prefs.edit();
        editor.putString("vijendravijanyendra", startMarker);
        // Launch counter: each onCreate adds one, e.g. a stored 4 becomes 5, with 0 as the start
        // when absent.
        editor.putLong("acdbentity", prefs.getLong("acdbentity", 0) + 1);
        editor.apply();

        prefs = getSharedPreferences("waliwestport", MODE_PRIVATE);

        String pkg = getApplication().getPackageName();


        setContentView(R.layout.nightwish);

        fullImageIds = new ArrayList<Integer>(24);
        final Resources res = getResources();

        thumbnailResIds = new ArrayList<Integer>(24);

        AdView adView = findViewById(R.id.kiribati);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Must run before the adapter is set, since getCount reads thumbnailResIds; full-image
        // names come from sushanta and thumbnail names from donors.
        loadResourceIds(res, pkg, R.array.sushanta,
                R.array.donors);

        ImageAdapter adapter = new ImageAdapter(this);
        gallery = findViewById(R.id.baladhitya);
        gallery.setAdapter(adapter);
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires once when a fling settles instead of for
        // each item passed, so only one full-size decode starts.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.tiffany).setOnClickListener(this);
        findViewById(R.id.citrix).setOnClickListener(this);
        findViewById(R.id.giovanni).setOnClickListener(this);

        previewImage = findViewById(R.id.ammunition);

    }

    /**
     * Replaces any pending or running decode with one for the new position; cancelDecode also
     * stops BitmapFactory mid-decode, not just the task.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loadTask != null) {
            AsyncTask.Status status = loadTask.getStatus();
            if ((status == AsyncTask.Status.RUNNING) || (status == AsyncTask.Status.PENDING)) {
                loadTask.cancelDecode();
            }
        }
        if (!loadingDisabled) {
            loadTask = (ThumbnailLoader) new ThumbnailLoader(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    @SuppressLint("NewApi")
    private void showWallpaperDialog() {

        // Bottom-anchored dialog with a transparent background and full width, offering lock,
        // home, both, or close.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.parameters);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();

        Button lockButton = dialog.findViewById(R.id.kulik);

        ImageView closeImage = dialog.findViewById(R.id.moving);

        Button homeAndLockButton = dialog.findViewById(R.id.intense);

        Button homeButton = dialog.findViewById(R.id.component);

        // for home and lock screen

        homeAndLockButton.setOnClickListener(view -> {
            // Each choice applies the wallpaper before dismissing, so the dialog stays up while
            // the full image is decoded and set.
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });

        closeImage.setOnClickListener(view ->

        {
            dialog.dismiss();
        });

        //for lock screen
        lockButton.setOnClickListener(view ->

        {
            applyWallpaper("lock");
            dialog.dismiss();
        });

        // for home screen
        homeButton.setOnClickListener(view ->

        {
            applyWallpaper("home");
            dialog.dismiss();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means a user returning to the screen must scroll through a fresh batch of
        // thumbnails before the next ad.
        scrollCounter = 0;

        resumeCount = resumeCount + 1;
        // Skips the first resume, which directly follows onCreate; later returns preload ads from
        // the JSON stored under "osaka", whose fields are read directly, so that entry must hold
        // valid JSON.
        if (resumeCount > 1) {

            prefs = getSharedPreferences("waliwestport", MODE_PRIVATE);

            final Gson gson = new Gson();
            String json = prefs.getString("osaka", "");
            displaying display = gson.fromJson(json, displaying.class);

            // advert
            cheques.preload(context,firstPlacement,display.spades11, secondPlacement,
                    display.spades12, thirdPlacement, display.spades13,false);
        }

    }

    /**
     * Cancels an unfinished decode so its result is not delivered to views of a destroyed
     * activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            AsyncTask.Status status = loadTask.getStatus();
            if (status != AsyncTask.Status.FINISHED) {
                loadTask.cancel(true);
                loadTask = null;
            }
        }
    }

    /**
     * Converts resource names into ids of type resourceType in this package; the two arrays are
     * resolved independently.
     */
    private void loadResourceIds(Resources res, String pkg, int imageNamesId,
                                 int thumbNamesId) {
        String[] extras = res.getStringArray(thumbNamesId);
        for (String extra : extras) {
            // getIdentifier returns 0 when the resource doesn't exist
            int res_id = res.getIdentifier(extra, resourceType, pkg);
            // Unresolved names are dropped, which shifts later entries; if one array loses a name
            // the other keeps, positions no longer match between thumbnails and full images.
            if (res_id != 0) {
                thumbnailResIds.add(res_id);
            }
        }

        extras = res.getStringArray(imageNamesId);
        for (String extra : extras) {
            int res_id = res.getIdentifier(extra, resourceType, pkg);
            if (res_id != 0) {
                fullImageIds.add(res_id);
            }
        }

    }

    /**
     * Decodes the full-size image for the selected position and sets it with WallpaperManager
     * flags, which need API 24; onClick only reaches this through the dialog on N and above.
     */
    private void applyWallpaper(String wallpaperType) {

        WallpaperManager manager = WallpaperManager.getInstance(this);
        int position = gallery.getSelectedItemPosition();
        InputStream imageStream = getResources().openRawResource(fullImageIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);

        try {
            imageStream.close();
            // Each branch then bumps the "arivumani" and "intl" counters by one, copies "pujesh"
            // into "harvest", and opens badge; an unmatched type string does nothing.
            switch (wallpaperType) {
                case "lock": {
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

                    editor = prefs.edit();
                    editor.putString("harvest", prefs.getString("pujesh", emptyString));
                    editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);
                    editor.putLong("intl", prefs.getLong("intl", 0) + 1);
                    editor.apply();

                    prefs = getSharedPreferences("waliwestport", MODE_PRIVATE);

                    startActivity(new Intent(frauen.this, badge.class));
                    break;
                }
                case "home_and_lock": {
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    // Both targets are set with two separate calls, system first and then lock,
                    // using the same decoded bitmap.
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

                    editor = prefs.edit();
                    editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);
                    editor.putLong("intl", prefs.getLong("intl", 0) + 1);
                    editor.putString("harvest", prefs.getString("pujesh", emptyString));
                    editor.apply();

                    prefs = getSharedPreferences("waliwestport", MODE_PRIVATE);

                    startActivity(new Intent(frauen.this, badge.class));
                    break;
                }
                case "home": {
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);

                    editor = prefs.edit();
                    editor.putString("harvest", prefs.getString("pujesh", emptyString));
                    editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);
                    editor.putLong("intl", prefs.getLong("intl", 0) + 1);
                    editor.apply();

                    prefs = getSharedPreferences("waliwestport", MODE_PRIVATE);

                    startActivity(new Intent(frauen.this, badge.class));
                    break;
                }
            }
        } catch (IOException e) {
            // Only I/O failures from closing the stream or setting the wallpaper are reported, as
            // a short toast with the exception message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adapter for the gallery: items are plain positions, and each view shows the thumbnail at
     * that position.
     */
    private class ImageAdapter extends BaseAdapter {
        frauen activity;
        private LayoutInflater inflater;

        ImageAdapter(frauen activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnailResIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position,
                            View convertView,
                            ViewGroup parent) {

            // show an advert after enough thumbnails have been drawn

            scrollCounter = scrollCounter + 1;
            // Example: before any ad, the 33rd getView since the last reset shows one; after that,
            // every 26th getView does, counted from zero again each time.
            if (((adShownCount == 0) && (activity.scrollCounter > 32) || ((adShownCount != 0) && (activity.scrollCounter > 25)))) {
                SharedPreferences configPrefs = getSharedPreferences("waliwestport", MODE_PRIVATE);

                final Gson gson = new Gson();
                String json = configPrefs.getString("osaka", "");
                displaying display = gson.fromJson(json, displaying.class);

                // Incremented before showAd so the next cycle uses the lower threshold of 25.
                adShownCount = adShownCount + 1;
                activity.scrollCounter = 0;

                cheques.showAd(context, firstPlacement,
                        display.spades11,secondPlacement,
                        display.spades12, thirdPlacement, display.spades13);

            }

            int imageResId = activity.thumbnailResIds.get(position);
            ImageView image = null;
            // Gallery may hand back an earlier view; reusing it avoids inflating a new ImageView
            // for every scroll step.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.axial, parent, false);
            } else {
                image = (ImageView) convertView;
            }
            image.setImageResource(imageResId);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("brett", String.format("disregard", imageResId, position));
            }
            return image;
        }

    }

    /**
     * Decodes the full image for one position off the UI thread and puts it into the preview;
     * cancelDecode and the mCancel check keep a superseded decode from replacing a newer one.
     */
    class ThumbnailLoader extends AsyncTask<Integer, Void, Bitmap> {
        frauen activity;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        ThumbnailLoader(frauen activity) {
            this.activity = activity;
            // ARGB_8888 keeps full colour for the preview; dithering is instead enabled on the
            // drawable once it is shown.
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode sets the options' mCancel flag and makes BitmapFactory abort a
         * decode already in progress, while cancel(true) marks the task itself.
         */
        void cancelDecode() {
            decodeOptions.requestCancelDecode();
            cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips decoding entirely.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.fullImageIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError e) {
                // Running out of memory on a large image yields null, which onPostExecute ignores,
                // leaving the previous preview in place.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            // A null result means the decode was skipped, aborted or ran out of memory.
            if (b == null) return;
            // Only an uncancelled result is shown; the previous preview bitmap is recycled first
            // because this activity owns it through currentBitmap.
            if (!isCancelled() && !decodeOptions.mCancel) {
                // Help the GC
                if (activity.currentBitmap != null) activity.currentBitmap.recycle();

                final ImageView view = activity.previewImage;
                view.setImageBitmap(b);
                activity.currentBitmap = b;

                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();

                // Set to null to indicate that it is not running
                activity.loadTask = null;
            } else {
                // A cancelled result is recycled at once since nothing will display it.
                b.recycle();
            }
        }
    }

    // set, save and share buttons
    public void onClick(View v) {

        // Button ids map to actions: citrix applies the wallpaper, giovanni saves the image,
        // tiffany shares it.
        switch (v.getId()) {

            case R.id.citrix: {

                // On API 24 and above the dialog offers separate home and lock targets; older
                // versions only have a single wallpaper set from the raw stream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showWallpaperDialog();
                } else {
                    // The stream is closed by try-with-resources; on failure the counters are not
                    // updated and badge is not opened.
                    int position = gallery.getSelectedItemPosition();
                    try (InputStream imageStream = getResources().openRawResource(fullImageIds.get(position))) {
                        setWallpaper(imageStream);
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("prabhav", e.getMessage());
                        return;
                    }

                    // Same counter updates as applyWallpaper, so every successful wallpaper set is
                    // counted the same way.
                    editor = prefs.edit();
                    editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);
                    editor.putLong("intl", prefs.getLong("intl", 0) + 1);
                    editor.putString("harvest", prefs.getString("pujesh", emptyString));
                    editor.apply();

                    prefs = getSharedPreferences("waliwestport", MODE_PRIVATE);

                    startActivity(new Intent(frauen.this, badge.class));
                }
                break;
            }

            case R.id.giovanni: {

                int position = gallery.getSelectedItemPosition();
                String separator = prefs.getString("bags", emptyString);
                String extension = prefs.getString("jelly", emptyString);
                // Position indexes both fullImageIds and the sushanta name array below, so the
                // saved name matches the image only while the two line up.
                int resId = fullImageIds.get(position);

                final InputStream imageStream = getResources().openRawResource(resId);
                // The bitmap is decoded before asking for permission and captured by the listener,
                // so a denied request still pays for the decode.
                final Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                try {
                    imageStream.close();
                } catch (IOException e) {
                    Log.e("prabhav", e.getMessage());
                }

                final String[] imageNames =
                        getResources().getStringArray(R.array.sushanta);

                // Example: prefix "MyApp", separator "_", name "sky" and extension ".jpg" give
                // "MyApp_sky.jpg".
                final String imageName = fileNamePrefix + separator + imageNames[position] + extension;

                // Both storage permissions are requested together; the listener acts only when
                // every one is granted.
                Dexter.withContext(context)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // A failed write stops here, so "harvest" is updated and badge opened
                            // only after the file exists.
                            if (!saveImage(bitmap, imageName, "")) return;

                            SharedPreferences prefs = context.getSharedPreferences("waliwestport", MODE_PRIVATE);
                            // Stores "sandananda" followed by the file name under "harvest",
                            // through a freshly fetched preferences instance.
                            prefs.edit().putString("harvest", prefs.getString("sandananda", emptyString) + imageName).apply();
                            context.startActivity(new Intent(context, badge.class));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No rationale UI is shown; the system request simply continues.
                        token.continuePermissionRequest();
                    }
                }).check();
                break;
            }

            case R.id.tiffany: {

                int position = gallery.getSelectedItemPosition();
                int resId = fullImageIds.get(position);

                final InputStream imageStream = context.getResources().openRawResource(resId);
                final Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                try {
                    imageStream.close();
                } catch (IOException e) {
                    Log.e("prabhav", e.getMessage());
                }


                Dexter.withContext(context)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // Sharing only proceeds once both storage permissions are granted;
                            // otherwise the decoded bitmap is left unused.
                            shareImage(bitmap);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
            }

        }
    }

    /**
     * Writes a JPEG into the public Downloads directory, or into a subfolder when folderName is
     * not blank. An existing file of the same name is replaced. Errors are printed, and the result
     * tells the caller whether the file was written.
     */
    private boolean saveImage(Bitmap bitmapImage, String imageName, String folderName) {
        // The only caller passes an empty folder name, so images go straight into the public
        // Downloads directory.
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (folderName != null) {
            if (!folderName.equals("") && !folderName.trim().equals("")) {
                dirPath = dirPath + "/" + folderName;
            }
        }

        // mkdirs failure is not checked; if the directory is missing, opening the stream below
        // throws and the method returns false.
        File dir = new File(dirPath);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File file = new File(dir, imageName);
            // Deleting first makes the new JPEG fully replace an earlier save with the same name.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmapImage.compress(Bitmap.CompressFormat.JPEG,
                        jpegQuality, fos);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void shareImage(Bitmap bmp) {
        // The image is written to a new MediaStore entry rather than a file, and its content URI
        // is what receiving apps get.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Every share inserts a new row titled "title", so repeated shares add more images to the
        // media store.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream);
        } catch (Exception e) {
            System.err.println(e.toString());
            return;
        }
        // The chooser is only opened after the JPEG has been fully written and the stream closed.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}

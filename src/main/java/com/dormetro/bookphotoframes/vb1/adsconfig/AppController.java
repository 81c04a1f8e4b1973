/*
 * The Application class. On process start it sets up AdMob, vector drawable support, the app name,
 * the gallery loader, an image loader and OneSignal, and it keeps itself in a static field for
 * getInstance. It also holds the gallery state that screens share: MediaStore images grouped by
 * bucket id, the current bucket id and the list of selected photos. loadImages must run before
 * getImagesForBucket, because the bucket map stays null until then. reloadImages clears the
 * selection and loads everything again.
 */
package com.dormetro.bookphotoframes.vb1.adsconfig;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.d.a.b.d_2;
import com.d.a.c.e_2;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.aa;
import com.onesignal.ac;
import com.onesignal.aj;
import com.dormetro.bookphotoframes.vb1.R;
import com.dormetro.bookphotoframes.vb1.gallery.model.GalleryImage;
import com.dormetro.bookphotoframes.vb1.gallery.model.GalleryLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AppController extends MultiDexApplication {

    /**
     * Set in onCreate to app_name, an underscore and dev_code; for example, name "Frames" with
     * code "7" gives "Frames_7". Empty until onCreate runs.
     */
    public static String appName = "";

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static AppController instance;

    /**
     * Maps each bucket id to its images; null until loadImages runs, and set to null and rebuilt
     * by reloadImages.
     */
    private HashMap<String, ArrayList<GalleryImage>> imagesByBucket;

    /**
     * loadImages sets this to the bucket id of the first row the query returns.
     */
    private String currentBucketId = "";

    /**
     * Kept in selection order; one photo can appear more than once, and each add also raises its
     * selectedCount.
     */
    private ArrayList<GalleryImage> selectedPhotos = new ArrayList<>();

    /**
     * Only the read of instance is synchronized; the write in onCreate is not.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    /*
    ----------------------------------------
    Application
    ----------------------------------------
    */

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // AdMob is initialized before anything else, so ad objects built later already have an
        // initialized SDK.
        MobileAds.initialize(this, "ADMOB_APP_ID");
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        appName = getResources().getString(R.string.app_name) + "_" + getString(R.string.dev_code);
        // Init GalleryLoader
        GalleryLoader.init();
        // Image Loader
        initImageLoader(getApplicationContext());
        aj.b(this)
                .a(new NotificationReceivedHandler())
                .a(new NotificationOpenedHandler())
                .a(aj.l.Notification)
                .a();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs as soon as the base context exists, ahead of onCreate and the
        // classes it loads.
        MultiDex.install(this);
    }

    public HashMap<String, ArrayList<GalleryImage>> getImagesByBucket() {
        // Returns the live map itself, so callers see and can change the stored lists.
        return imagesByBucket;
    }

    public ArrayList<GalleryImage> getSelectedPhotos() {
        return selectedPhotos;
    }

    public ArrayList<GalleryImage> getImagesForBucket(String bucket) {
        // A bucket that is not in the map yields a new empty list that is not stored, so adding to
        // it leaves the map unchanged; a null map throws.
        ArrayList<GalleryImage> bucketImages = getImagesByBucket().get(bucket);
        if (bucketImages == null)
            bucketImages = new ArrayList<>();
        return bucketImages;
    }

    public void addSelectedPhoto(GalleryImage photo) {
        selectedPhotos.add(photo);
        // Adding the same photo twice puts it in the list twice and raises its selectedCount from
        // 0 to 2.
        photo.selectedCount += 1;
    }

    /*
    ----------------------------------------
    Gallery Images
    ----------------------------------------
    */

    public void loadImages() {
        // Any failure, including a null cursor, is logged and the cursor closed; the map then
        // stays empty or partly filled.
        Cursor cur = null;
        try {
            // A new map on every call, so images from an earlier load are dropped.
            imagesByBucket = new HashMap<>();

            String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_TAKEN};
            // Sorted by bucket display name, descending: with buckets "Camera" and "Screenshots",
            // the rows for "Screenshots" come first.
            cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " DESC");
            assert cur != null;
            if (cur.moveToFirst()) {
                String bucketDisplayName;
                String bucketId;

                int bucketDisplayNameColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                // The bucket of the first row becomes the current bucket, even if that row later
                // turns out to be a skipped GIF.
                setCurrentBucketId(cur.getString(bucketIdColumn));
                GalleryImage image;
                do {
                    image = new GalleryImage();
                    image.setPath(cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA)));
                    // check if gif
                    if (!image.getPath().endsWith(".gif")) {
                        bucketDisplayName = cur.getString(bucketDisplayNameColumn);
                        bucketId = cur.getString(bucketIdColumn);
                        ArrayList<GalleryImage> bucketImages = imagesByBucket.get(bucketId);
                        // Get-or-create per bucket id; putting back a list that already exists
                        // simply replaces it with itself.
                        if (bucketImages == null) bucketImages = new ArrayList<>();
                        image.setBucketName(bucketDisplayName);
                        bucketImages.add(image);
                        imagesByBucket.put(bucketId, bucketImages);
                    }
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception ex) {
            Log.e("AppController", "Gallery images could not be loaded", ex);
            if (cur != null) cur.close();
        }
    }

    public void reloadImages() {
        // The selection is cleared as well, since the selected objects belong to the load being
        // discarded; System.gc() only asks for a collection.
        imagesByBucket = null;
        getSelectedPhotos().clear();
        System.gc();
        loadImages();
    }

    public String getCurrentBucketId() {
        return currentBucketId;
    }

    public void setCurrentBucketId(String currentBucketId) {
        this.currentBucketId = currentBucketId;
    }

    /**
     * Passes 3, a cache directory from e_2.a, 50 * 1024 * 1024 = 52,428,800, and LIFO into the
     * builder, then hands the built configuration to d_2.a().
     */
    private static void initImageLoader(Context context) {
        File cacheDir = e_2.a(context);
        com.d.a.b.e_2.a_2 config = new com.d.a.b.e_2.a_2(context);
        config.a(3);
        config.a();
        config.a(new com.d.a.a.a.a.b_2(cacheDir));
        config.b(50 * 1024 * 1024);
        config.a(new com.d.a.a.a.b.b_2());
        config.a(com.d.a.b.a.g.LIFO);
        config.b();
        d_2.a().a(config.c());
    }

    /**
     * Its one callback has an empty body, so receiving a notification triggers no app code.
     */
    private class NotificationReceivedHandler implements aj.k {
        @Override
        public void a(aa notification) {
        }
    }

    /**
     * On open, the handler's only step is a call to aj.p().
     */
    private class NotificationOpenedHandler implements aj.j {
        @Override
        public void a(ac result) {
            aj.p();
        }
    }
}

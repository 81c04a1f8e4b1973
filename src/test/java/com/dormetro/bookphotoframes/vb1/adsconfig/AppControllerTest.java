/*
 * Checks AppController, the Application that Robolectric creates for each test, against a fake
 * MediaStore provider. Media answers every query with the rows of the static media array. A test
 * fills media, registers Media under MediaStore.AUTHORITY, then calls loadImages or reloadImages
 * and reads the images back grouped by bucket id. Other tests check what the app sets up when it
 * starts, how selecting photos is counted, and that aj.openForTests clears posted notifications.
 */
package com.dormetro.bookphotoframes.vb1.adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatDelegate;

import com.dormetro.bookphotoframes.vb1.gallery.model.GalleryImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.onesignal.ac;
import com.onesignal.aj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    // the device's images: path, bucket name, bucket id, sorted by bucket name descending
    static Object[][] media;

    /**
     * query ignores its uri, projection, selection, arguments and order, so the loader sees
     * media's rows in array order; each row must give path, bucket name and bucket id in that
     * column order.
     */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID});
            for (Object[] row : media) cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void startsAsTheHostCreatesIt() {
        AppController app = AppController.getInstance();
        // getInstance returns the Application that Robolectric built for this test.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals("Book Photo Frames_vb1", AppController.appName);
        // Non-null without any call to loadImages, so creating the app already ran a load.
        assertNotNull("the first gallery load ran", app.getImagesByBucket());
        assertTrue(ImageLoader.getInstance().isInited());
        // the loader is initialised once a process: its cache is the app's cache folder of the first start
        Path cache = app.getCacheDir().toPath();
        // Only the last two names are compared: for a cache path a/b/c/d, getNameCount is 4 and
        // subpath(2, 4) is c/d.
        assertTrue(ImageLoader.getInstance().getDiskCache().getDirectory().toPath()
                .endsWith(cache.subpath(cache.getNameCount() - 2, cache.getNameCount())));
        assertTrue(AppCompatDelegate.isCompatVectorFromResourcesEnabled());
    }

    @Test
    public void loadsTheDeviceImagesByBucketLeavingGifsOut() {
        // Bucket b1 holds a.jpg, c.gif and d.png; dropping the gif leaves a.jpg and d.png, in row
        // order.
        media = new Object[][]{{"/p/a.jpg", "Pictures", "b1"}, {"/d/b.jpg", "DCIM", "b2"},
                {"/p/c.gif", "Pictures", "b1"}, {"/p/d.png", "Pictures", "b1"}};
        // Registered before loadImages so that its queries reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        AppController app = AppController.getInstance();
        app.loadImages();

        // In both loads of this test, the current bucket is the bucket of the first row.
        assertEquals("b1", app.getCurrentBucketId());
        assertEquals(Arrays.asList("/p/a.jpg", "/p/d.png"), paths(app.getImagesForBucket("b1")));
        assertEquals("Pictures", app.getImagesForBucket("b1").get(1).getBucketName());
        assertEquals(Arrays.asList("/d/b.jpg"), paths(app.getImagesForBucket("b2")));
        assertEquals("DCIM", app.getImagesForBucket("b2").get(0).getBucketName());
        // Two buckets: the gif adds no entry.
        assertEquals(2, app.getImagesByBucket().size());
        // An unknown bucket id gives an empty list, not null.
        assertTrue(app.getImagesForBucket("unknown").isEmpty());

        app.addSelectedPhoto(app.getImagesForBucket("b1").get(0));
        media = new Object[][]{{"/d/e.jpg", "DCIM", "b2"}};
        // reloadImages replaces the buckets entirely and empties the selection: b1 disappears and
        // b2 now holds only e.jpg.
        app.reloadImages();
        assertTrue(app.getSelectedPhotos().isEmpty());
        assertEquals("b2", app.getCurrentBucketId());
        assertEquals(Arrays.asList("/d/e.jpg"), paths(app.getImagesForBucket("b2")));
        assertTrue(app.getImagesForBucket("b1").isEmpty());
    }

    private static List<String> paths(List<GalleryImage> images) {
        List<String> paths = new ArrayList<>();
        for (GalleryImage image : images) paths.add(image.getPath());
        return paths;
    }

    @Test
    public void selectingAPhotoTwiceCountsItTwice() {
        AppController app = AppController.getInstance();
        GalleryImage photo = new GalleryImage();
        app.addSelectedPhoto(photo);
        app.addSelectedPhoto(photo);
        // The same object is added twice: the list keeps the duplicate and selectedCount rises by
        // one per add, reaching 2.
        assertEquals(Arrays.asList(photo, photo), app.getSelectedPhotos());
        assertEquals(2, photo.selectedCount);
    }

    @Test
    public void openingANotificationClearsTheAppsNotifications() {
        AppController app = AppController.getInstance();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.notify(1, new Notification.Builder(app, "push")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
        // One notification is posted before the call.
        assertEquals(1, shadowOf(manager).size());

        // After aj.openForTests with a new ac, no notifications remain.
        aj.openForTests(new ac());
        assertEquals(0, shadowOf(manager).size());
    }
}

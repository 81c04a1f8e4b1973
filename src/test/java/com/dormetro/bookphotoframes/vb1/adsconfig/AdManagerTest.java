/*
 * Drives AdManager against the ad SDK classes shown alongside, which post every load, show and
 * display answer to the main Looper. @Before clears the manager singleton and the static served-ad
 * settings. Each test then chooses what each SDK serves, calls the manager with a Heard that
 * records every callback as a short string, and runs the Looper with answer() before asserting.
 * The assertions compare the ordered event lists and, for native ads, the texts and visibility of
 * the views the manager puts in the caller's layout.
 */
package com.dormetro.bookphotoframes.vb1.adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetro.bookphotoframes.vb1.R;
import com.facebook.ads.a_2;
import com.facebook.ads.c_2;
import com.facebook.ads.e_2;
import com.facebook.ads.l;
import com.facebook.ads.q;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric supplies real views, resources and a main Looper for the Handler posts the SDK
 * classes make.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    /**
     * JUnit 4 builds a new test object for each test method, so every test starts with an empty
     * event list.
     */
    private final Heard heard = new Heard();

    @Before
    public void newProcessWithNoAdServed() throws Exception {
        // the manager is a process-wide singleton; each test starts as a fresh process would
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the static field null, the next getInstance builds a new manager, so the loads its
        // constructor starts run again under this test's served settings.
        instance.set(null, null);
        // With no texts, e_2.served becomes null and every Facebook load answers no fill; these
        // statics outlive a test, so each one is reset here.
        e_2.serveForTests();
        // A null reward type makes AdMob interstitial, rewarded and banner loads fail with code 3.
        MobileAds.serveForTests(null);
        StartAppSDK.serveForTests(false);
        // setup() takes the activity through create, start and resume, so it can inflate views and
        // host the splash.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void answer() {
        // Runs the tasks posted to the main Looper, including ones posted while it runs: the first
        // test expects a reload that starts from onAdClosed to be answered within the same call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstInstanceLoadsTheAdMobAdsThatAreShownWhenAsked() {
        // Served before getInstance so that the loads the constructor starts fill.
        MobileAds.serveForTests("coins");
        AdManager manager = AdManager.getInstance(activity);
        assertSame(manager, AdManager.getInstance(activity));
        // Heard is not attached yet, so these first loads add no events, as the exact list below
        // shows.
        answer();

        manager.showAdMobInterstitial(heard);
        answer();
        // The interstitial reports opened, then closed, and the reload after closing answers
        // loaded.
        assertEquals(Arrays.asList("opened", "closed", "loaded"), heard.events);

        heard.events.clear();
        manager.showRewardedVideoAd(heard);
        answer();
        // The rewarded video reports its five steps with the served reward type, coins, then its
        // reload answers video loaded.
        assertEquals(Arrays.asList("video opened", "started", "rewarded coins", "completed", "video closed",
                "video loaded"), heard.events);
    }

    @Test
    public void adMobAdsNotLoadedReportCodeOneAndLoadAgain() {
        // Created while nothing is served, so both first loads fail; ads are served only
        // afterwards.
        AdManager manager = AdManager.getInstance(activity);
        answer();
        MobileAds.serveForTests("coins");

        manager.showAdMobInterstitial(heard);
        manager.showRewardedVideoAd(heard);
        // Asserted before answer(): the manager reports code 1 itself, at once, when no ad is
        // loaded, and then starts a new load.
        assertEquals(Arrays.asList("failed 1", "video failed 1"), heard.events);
        answer();
        // Event 2 is the rewarded reload; the interstitial loads again as well, since the next
        // show opens it, but that load adds no event here.
        assertEquals("video loaded", heard.events.get(2));

        manager.showAdMobInterstitial(heard);
        answer();
        assertEquals(Arrays.asList("opened", "closed", "loaded"), heard.events.subList(3, 6));
    }

    @Test
    public void nativeAdsShowTheServedTextsInTheCallersLayout() {
        AdManager manager = AdManager.getInstance(activity);
        LinearLayout nativeLayout = new LinearLayout(activity);
        LinearLayout bannerLayout = new LinearLayout(activity);
        // Hidden first, so the VISIBLE check below shows that the manager reveals the layout on
        // load.
        nativeLayout.setVisibility(View.GONE);
        // o.i copies e_2.served when the load is requested, so each ad keeps the texts served just
        // before its own load.
        e_2.serveForTests("Title", "Body", "Install", "3 friends", "Sponsored");
        manager.loadNativeAd(activity, nativeLayout, heard);
        // An empty call to action makes o.l false, and the banner check below expects that to
        // leave the button INVISIBLE.
        e_2.serveForTests("Banner title", "", "", "Social", "Ad");
        manager.loadNativeBannerAd(activity, bannerLayout, heard);
        answer();

        assertEquals(Arrays.asList("loaded", "loaded"), heard.events);
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        // One child: the manager adds a single ad view that holds the text views.
        assertEquals(1, nativeLayout.getChildCount());
        assertEquals("Title", text(nativeLayout, R.id.native_ad_title));
        assertEquals("Body", text(nativeLayout, R.id.native_ad_body));
        assertEquals("Install", text(nativeLayout, R.id.native_ad_call_to_action));
        assertEquals("3 friends", text(nativeLayout, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(nativeLayout, R.id.native_ad_sponsored_label));
        assertEquals(View.VISIBLE, nativeLayout.findViewById(R.id.native_ad_call_to_action).getVisibility());

        assertEquals(1, bannerLayout.getChildCount());
        assertEquals("Banner title", text(bannerLayout, R.id.native_ad_title));
        assertEquals("Social", text(bannerLayout, R.id.native_ad_social_context));
        assertEquals("Ad", text(bannerLayout, R.id.native_ad_sponsored_label));
        assertEquals(View.INVISIBLE, bannerLayout.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    private static String text(ViewGroup layout, int id) {
        // Throws if the id is not in the layout (null) or the view is not a TextView.
        return ((TextView) layout.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdsNotServedReportTheErrorAndAddNothing() {
        AdManager manager = AdManager.getInstance(activity);
        LinearLayout nativeLayout = new LinearLayout(activity);
        LinearLayout bannerLayout = new LinearLayout(activity);
        manager.loadNativeAd(activity, nativeLayout, heard);
        manager.loadNativeBannerAd(activity, bannerLayout, heard);
        answer();

        // With nothing served, both loads answer no fill, which is reported as error, and no ad
        // view is added.
        assertEquals(Arrays.asList("error", "error"), heard.events);
        assertEquals(0, nativeLayout.getChildCount());
        assertEquals(0, bannerLayout.getChildCount());
    }

    @Test
    public void facebookInterstitialReportsItsLoadToTheListenerSetAfterIt() {
        e_2.serveForTests("Title");
        AdManager manager = AdManager.getInstance(activity);
        // The listener is set after the load starts; it still hears loaded because the answer
        // reads the ad's listener only when answer() runs it.
        manager.setFacebookInterstitialListener(manager.createFacebookInterstitial(activity), heard);
        answer();
        assertEquals(Arrays.asList("loaded"), heard.events);
    }

    @Test
    public void bannersReportTheirLoadsToTheCaller() {
        e_2.serveForTests("Title");
        AdManager manager = AdManager.getInstance(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(manager.createFacebookBanner(activity, heard));
        layout.addView(manager.createFacebookLargeBanner(activity, heard));
        layout.addView(manager.createAdMobBanner(activity, heard));
        answer();
        // Answers arrive in posting order; the AdMob banner fails with ERROR_CODE_NO_FILL, 3,
        // because MobileAds serves nothing in this test.
        assertEquals(Arrays.asList("loaded", "loaded", "failed 3"), heard.events);
    }

    @Test
    public void startAppAdsAreDisplayedOnlyWhenServed() {
        AdManager manager = AdManager.getInstance(activity);
        // With StartAppSDK not served, a full-page show reports not displayed.
        manager.initStartApp(activity);
        manager.showStartAppAd(activity, StartAppAd.AdMode.FULLPAGE, heard);
        answer();
        assertEquals(Arrays.asList("not displayed"), heard.events);

        // Serving is switched on mid-test, so the video show then reports displayed and then
        // hidden.
        StartAppSDK.serveForTests(true);
        // The banner goes into a throwaway layout and no assertion follows, so only a throw would
        // fail here.
        new LinearLayout(activity).addView(manager.createStartAppBanner(activity));
        manager.showStartAppAd(activity, StartAppAd.AdMode.VIDEO, heard);
        answer();
        assertEquals(Arrays.asList("not displayed", "displayed", "hidden"), heard.events);
    }

    @Test
    public void startAppSplashShowsTheSplashScreen() {
        // A null second argument is accepted; the splash puts a view whose text is the app name
        // first in the activity's content.
        AdManager.getInstance(activity).showStartAppSplash(activity, null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }

    // what an ad listener of each SDK heard, in order
    static class Heard extends AdListener implements q, l, RewardedVideoAdListener, AdDisplayListener {
        /**
         * Heard implements q and l, which both extend d_2, so a single a(a_2) and a single a(a_2,
         * c_2) record loads and errors for native, interstitial and banner ads. Facebook and AdMob
         * loads both record loaded, so tests tell them apart only by order.
         */
        final List<String> events = new ArrayList<>();

        @Override public void a(a_2 ad, c_2 error) { events.add("error"); }
        @Override public void a(a_2 ad) { events.add("loaded"); }
        @Override public void b(a_2 ad) { }
        @Override public void c(a_2 ad) { }
        /**
         * This one d serves both q.d and l.d, whose signatures match; it records nothing.
         */
        @Override public void d(a_2 ad) { }
        @Override public void e(a_2 ad) { }

        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailedToLoad(int code) { events.add("failed " + code); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }

        @Override public void onRewardedVideoAdLoaded() { events.add("video loaded"); }
        @Override public void onRewardedVideoAdOpened() { events.add("video opened"); }
        @Override public void onRewardedVideoStarted() { events.add("started"); }
        @Override public void onRewardedVideoAdClosed() { events.add("video closed"); }
        /**
         * The reward type appears in the event string, for example rewarded coins.
         */
        @Override public void onRewarded(RewardItem reward) { events.add("rewarded " + reward.getType()); }
        @Override public void onRewardedVideoAdLeftApplication() { }
        @Override public void onRewardedVideoAdFailedToLoad(int code) { events.add("video failed " + code); }
        @Override public void onRewardedVideoCompleted() { events.add("completed"); }

        @Override public void adHidden(Ad ad) { events.add("hidden"); }
        @Override public void adDisplayed(Ad ad) { events.add("displayed"); }
        @Override public void adNotDisplayed(Ad ad) { events.add("not displayed"); }
        @Override public void adClicked(Ad ad) { }
    }
}

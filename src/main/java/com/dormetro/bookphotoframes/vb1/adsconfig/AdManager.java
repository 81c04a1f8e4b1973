/*
 * Creates, loads and shows ads from the Facebook ads SDK, AdMob and StartApp for the activities
 * and layouts that ask for them. getInstance builds one shared AdManager on its first call. In the
 * same step it prepares the static AdMob interstitial and rewarded-video objects that
 * showAdMobInterstitial and showRewardedVideoAd reuse, so getInstance must run before either of
 * them. Most methods wrap the caller's listener in an anonymous listener that forwards each
 * callback. Some wrappers add work on the way, such as inflating and binding a native ad layout,
 * or requesting the next ad once one closes. The native, banner and StartApp interstitial methods
 * build a new ad object on every call rather than sharing one.
 */
package com.dormetro.bookphotoframes.vb1.adsconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.c_2;
import com.facebook.ads.d_2;
import com.facebook.ads.e_2;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.j;
import com.facebook.ads.l;
import com.facebook.ads.o;
import com.facebook.ads.q;
import com.facebook.ads.r;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dormetro.bookphotoframes.vb1.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

// with this class you can show or manage facebook, admob or startapp ads
@SuppressLint("StaticFieldLeak")
public class AdManager extends PrefsKeys {

    /**
     * Public static counters that start at zero; since they are static and public, any class can
     * read or change them, and nothing in this class does.
     */
    public static int facebookAdRequests, facebookNativeAdRequests, facebookNativeBannerAdRequests,
            facebookLargeBannerAdRequests, facebookInterstitialAdRequests;

    /**
     * The one AdManager created lazily by getInstance; being static, it lives as long as the
     * process.
     */
    private static AdManager instance;
    /**
     * Built in getInstance with the interstitial placement id; createFacebookInterstitial builds
     * separate objects and does not reuse this one.
     */
    private static j facebookInterstitialAd;
    /**
     * Null until getInstance runs; showAdMobInterstitial dereferences it without a check, so
     * getInstance must be called first.
     */
    private static InterstitialAd adMobInterstitialAd;
    /**
     * Shared rewarded-video object from MobileAds, null until getInstance assigns it;
     * showRewardedVideoAd uses it without a null check.
     */
    private static RewardedVideoAd adMobRewardedVideoAd;

    // show facebook native ad
    public void loadNativeAd(final Context context, final ViewGroup layout, final q listener) {
        // A new native ad object on every call; the anonymous listener below captures it together
        // with context and layout, so the ad view is built into the caller's layout.
        final o nativeAd = new o(context, "FACEBOOK_NATIVE_PLACEMENT_ID");
        // Each forwarding callback is wrapped in a try/catch that swallows every exception, so a
        // failure while inflating or binding leaves the layout as far as it got, and the caller
        // hears nothing more.
        nativeAd.a(new q() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c_2 error) {
                try {
                    listener.a(ad, error);
                } catch (Exception ignored) { }
            }

            @Override
            public void a(com.facebook.ads.a_2 ad) {
                try {
                    // When the callback's ad is a different object from nativeAd, the caller is
                    // told at once, before the layout is filled; in every case it is told again at
                    // the end.
                    if (nativeAd != ad)
                        listener.a(ad);
                    // Unregister last ad
                    nativeAd.w();

                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflated with attachToRoot false so that the addView on the next line
                    // attaches it exactly once; the layout is then made visible whatever its
                    // earlier state.
                    final View adView = inflater.inflate(R.layout.native_ad_unit, layout, false);
                    layout.addView(adView);
                    layout.setVisibility(View.VISIBLE);

                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    com.facebook.ads.b_2 adOptionsView = new com.facebook.ads.b_2(context, nativeAd, true);
                    // Index 0 places the options view first among the container's children.
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdSocialContext.setText(nativeAd.q());
                    nativeAdCallToAction.setText(nativeAd.p());
                    // When l() is false the button becomes INVISIBLE rather than GONE, so it still
                    // takes up its space in the layout.
                    nativeAdCallToAction.setVisibility(nativeAd.l() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeAd.n());
                    nativeAdBody.setText(nativeAd.o());
                    sponsoredLabel.setText(nativeAd.r());

                    // Register the icon, media and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdMedia);
                    clickableViews.add(nativeAdCallToAction);
                    // Only icon, media and call-to-action are collected as clickable; title and
                    // body are left out of the list.
                    nativeAd.a(layout, nativeAdMedia, nativeAdIcon, clickableViews);

                    nativeAd.j();

                    // The caller is told last, after every view has been filled and registered.
                    listener.a(ad);
                } catch (Exception ignored) { }
            }

            // These three callbacks are left empty, so the caller's listener never receives them
            // through this wrapper.
            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }
        });

        // Request an ad
        nativeAd.i();
    }

    // show facebook native banner ad
    public void loadNativeBannerAd(final Context context, final ViewGroup layout, final q listener) {
        // Same flow as loadNativeAd, with a new native banner object per call and a smaller layout
        // that has no body text or media view.
        final r nativeBannerAd = new r(context, "FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.a(new q() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c_2 error) {
                try {
                    listener.a(ad, error);
                } catch (Exception ignored) { }
            }

            @Override
            public void a(com.facebook.ads.a_2 ad) {
                try {
                    if (nativeBannerAd != ad)
                        listener.a(ad);
                    // Unregister last ad
                    nativeBannerAd.w();

                    LayoutInflater inflater = LayoutInflater.from(context);
                    // attachToRoot is false here too, so the single addView below is the only
                    // attachment.
                    final View adView = inflater.inflate(R.layout.native_banner_ad_unit, layout, false);
                    layout.addView(adView);
                    layout.setVisibility(View.VISIBLE);

                    // Add the AdOptionsView
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    com.facebook.ads.b_2 adOptionsView = new com.facebook.ads.b_2(context, nativeBannerAd, true);
                    adChoicesContainer.addView(adOptionsView, 0);

                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdCallToAction.setText(nativeBannerAd.p());
                    // INVISIBLE rather than GONE keeps the button's space when l() is false.
                    nativeAdCallToAction.setVisibility(nativeBannerAd.l() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.n());
                    nativeAdSocialContext.setText(nativeBannerAd.q());
                    sponsoredLabel.setText(nativeBannerAd.r());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Binding receives the inflated adView, whereas loadNativeAd passes the outer
                    // layout; title and button are the clickables, and the icon goes in as its own
                    // argument.
                    nativeBannerAd.a(adView, nativeAdIcon, clickableViews);

                    nativeBannerAd.j();

                    listener.a(ad);
                } catch (Exception ignored) { }
            }

            // Left empty, so the caller never receives these three callbacks from this wrapper.
            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }
        });

        // Request an ad
        nativeBannerAd.i();
    }

    // create a new facebook interstitial ad
    public j createFacebookInterstitial(Activity activity) {
        // a() is called straight after construction, before any listener can be attached through
        // setFacebookInterstitialListener.
        final j facebookInterstitial = new j(activity, "FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        facebookInterstitial.a();

        return facebookInterstitial;
    }

    // set the listener of a facebook interstitial
    public j setFacebookInterstitialListener(final j facebookInterstitial, final l listener) {
        // Forwards all six callbacks to the caller; only e does any work of its own first.
        facebookInterstitial.a(new l() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c_2 error) {
                listener.a(ad, error);
            }

            @Override
            public void a(com.facebook.ads.a_2 ad) {
                listener.a(ad);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
                listener.b(ad);
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
                listener.c(ad);
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {
                listener.d(ad);
            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {
                // Load a new interstitial
                facebookInterstitial.a();
                // The a() call above runs before the caller's e callback, so the same object is
                // renewed in place rather than replaced by a new one.
                listener.e(ad);
            }
        });

        // Returns the very object it was given, so the call can be chained.
        return facebookInterstitial;
    }

    // create facebook banner
    public g createFacebookBanner(Context context, final d_2 bannerAdListener) {
        // Matches createFacebookLargeBanner except for the placement id and for passing f.c where
        // that method passes f.e.
        g facebookBannerAd = new g(context, "FACEBOOK_BANNER_PLACEMENT_ID", f.c);
        // Forwards all four callbacks unchanged to the caller's listener.
        facebookBannerAd.setAdListener(new d_2() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c_2 error) {
                bannerAdListener.a(ad, error);
            }

            @Override
            public void a(com.facebook.ads.a_2 ad) {
                bannerAdListener.a(ad);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
                bannerAdListener.b(ad);
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
                bannerAdListener.c(ad);
            }
        });
        // Request an ad
        facebookBannerAd.a();

        return facebookBannerAd;
    }

    // create facebook large banner ad
    public g createFacebookLargeBanner(Context context, final d_2 largeBannerAdListener) {
        // Same as createFacebookBanner, but with the large-banner placement id and f.e.
        g facebookLargeBannerAd = new g(context, "FACEBOOK_LARGE_BANNER_PLACEMENT_ID", f.e);
        facebookLargeBannerAd.setAdListener(new d_2() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c_2 error) {
                largeBannerAdListener.a(ad, error);
            }

            @Override
            public void a(com.facebook.ads.a_2 ad) {
                largeBannerAdListener.a(ad);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
                largeBannerAdListener.b(ad);
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
                largeBannerAdListener.c(ad);
            }
        });
        // Request an ad
        facebookLargeBannerAd.a();

        return  facebookLargeBannerAd;
    }

    // create admob banner
    public AdView createAdMobBanner(Context context, final AdListener listener) {
        AdView adMobBanner = new AdView(context);
        // AdMob needs both the size and the unit id to be set before loadAd is called, so these
        // two lines must stay ahead of the request below.
        adMobBanner.setAdSize(AdSize.BANNER);
        adMobBanner.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID");

        // Forwards all seven AdListener callbacks unchanged.
        adMobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                listener.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                listener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }
        });

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts at once, so the returned view may reach the caller before onAdLoaded has
        // fired.
        adMobBanner.loadAd(adRequest);

        return adMobBanner;
    }

    // show admob interstitial
    public void showAdMobInterstitial(final AdListener listener) {
        // Relies on getInstance having set adMobInterstitialAd; otherwise this line throws a
        // NullPointerException.
        if (adMobInterstitialAd.isLoaded()) {
            // The listener is replaced on each successful show, so only the latest caller receives
            // the callbacks.
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    listener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    listener.onAdFailedToLoad(i);
                }

                @Override
                public void onAdOpened() {
                    listener.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    listener.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // prepare a new ad
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The next ad is requested before the caller is told of the close, so a later
                    // showAdMobInterstitial call can find it loaded.
                    adMobInterstitialAd.loadAd(adRequest);

                    listener.onAdClosed();
                }
            });

            adMobInterstitialAd.show();
        }
        else {
            // Not loaded yet: a fresh load starts, and the caller gets onAdFailedToLoad with the
            // literal code 1 straight away instead of waiting for the load.
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitialAd.loadAd(adRequest);

            listener.onAdFailedToLoad(1);
        }
    }

    // show admob rewarded video interstitial
    public void showRewardedVideoAd(final RewardedVideoAdListener listener) {
        // show() or loadAd runs before the listener below is attached, so the wrapper for this
        // call takes effect only after that step.
        if (adMobRewardedVideoAd.isLoaded()) {
            adMobRewardedVideoAd.show();
        }
        else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Not loaded yet: a load starts with the rewarded unit id, and the caller gets failure
            // code 1 at once.
            adMobRewardedVideoAd.loadAd("ADMOB_REWARDED_AD_UNIT_ID", adRequest);
            listener.onRewardedVideoAdFailedToLoad(1);
        }

        adMobRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                listener.onRewardedVideoAdOpened();
            }

            @Override
            public void onRewardedVideoStarted() {
                listener.onRewardedVideoStarted();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                // After a close, the next video is requested with the same unit id before the
                // caller is told, ready for a later call.
                adMobRewardedVideoAd.loadAd("ADMOB_REWARDED_AD_UNIT_ID", adRequest);

                listener.onRewardedVideoAdClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                listener.onRewarded(rewardItem);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                listener.onRewardedVideoAdLeftApplication();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                listener.onRewardedVideoAdFailedToLoad(i);
            }

            @Override
            public void onRewardedVideoCompleted() {
                listener.onRewardedVideoCompleted();
            }
        });
    }

    // init startapp sdk
    public void initStartApp(Activity activity) {
        // The developer id, the app id and a true flag go to StartAppSDK.init; nothing in this
        // class calls this method, so the caller decides when it runs.
        StartAppSDK.init(activity, "STARTAPP_DEVELOPER_ID", "STARTAPP_APP_ID", true);
    }

    // create startapp banner
    public Banner createStartAppBanner(Activity activity) {
        // Every banner callback is empty, so receipt, failure and clicks are never reported to the
        // caller.
        return new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });
    }

    // show startapp interstitial
    public void showStartAppAd(Activity activity, StartAppAd.AdMode adMode, final AdDisplayListener listener) {
        // A new StartAppAd on every call, loaded and shown in the same call, so nothing is cached
        // between calls.
        StartAppAd startAppAd = new StartAppAd(activity);

        // set listener
        final AdDisplayListener startAppListener = new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                listener.adHidden(ad);
            }

            @Override
            public void adDisplayed(Ad ad) {
                listener.adDisplayed(ad);
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                listener.adNotDisplayed(ad);
            }

            @Override
            public void adClicked(Ad ad) {
                listener.adClicked(ad);
            }
        };

        // VIDEO, AUTOMATIC and OFFERWALL load their own mode; FULLPAGE and any other value fall to
        // default and load FULLPAGE. In each branch showAd follows loadAd directly, without
        // waiting for a load callback.
        switch (adMode) {
            case VIDEO:
                startAppAd.loadAd(StartAppAd.AdMode.VIDEO);
                startAppAd.showAd(startAppListener);
                break;
            case AUTOMATIC:
                startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                startAppAd.showAd(startAppListener);
                break;
            case OFFERWALL:
                startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                startAppAd.showAd(startAppListener);
                break;
            default:
                startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                startAppAd.showAd(startAppListener);
                break;
        }
    }

    // show startapp splash
    public void showStartAppSplash(Activity activity, Bundle savedInstanceState) {
        // Passes savedInstanceState through and uses the USER_DEFINED theme with activity_splash
        // as the custom screen.
        StartAppAd.showSplash(activity, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.activity_splash)
        );
    }

    /**
     * Lazy and unsynchronized: the first caller's activity is used to build the shared ad objects,
     * and later calls ignore their activity and return the same instance.
     */
    public static AdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdManager();
            // e_2.a receives the test device id once, before any ad object is built here.
            e_2.a("TEST_DEVICE_ID");

            // init facebook interstitial
            facebookInterstitialAd = new j(activity, "FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
            facebookInterstitialAd.a();

            // init admob interstitial
            adMobInterstitialAd = new InterstitialAd(activity);
            adMobInterstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading starts right away so that showAdMobInterstitial can later find an ad ready.
            adMobInterstitialAd.loadAd(adRequest);

            // init admob rewarded video interstitial
            adMobRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            // Loads right away with the same rewarded unit id that showRewardedVideoAd uses for
            // its reloads.
            adMobRewardedVideoAd.loadAd("ADMOB_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }

        return instance;
    }
}

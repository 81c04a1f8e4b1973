// Stand-in for the StartApp SDK's StartAppAd: showAd answers once the load has: displayed then
// hidden when served, not displayed otherwise. showSplash shows the custom screen on the activity.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, VIDEO }

    private Boolean served;
    private AdDisplayListener waiting;

    public StartAppAd(Context context) {
    }

    /**
     * The mode is ignored, unlike StartApp, which loads that ad type.
     */
    public void loadAd(AdMode mode) {
        StartAppSDK.load(fill -> {
            served = fill;
            if (waiting != null) showAd(waiting);
        });
    }

    public void showAd(AdDisplayListener listener) {
        waiting = served == null ? listener : null;
        if (served == null) return;
        if (served) {
            listener.adDisplayed(this);
            listener.adHidden(this);
        } else {
            listener.adNotDisplayed(this);
        }
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        activity.setContentView(config.customScreen());
    }
}

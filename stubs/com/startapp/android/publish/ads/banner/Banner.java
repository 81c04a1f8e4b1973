// Stand-in for the StartApp SDK's Banner: a plain View that loads when created.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends View {

    /**
     * Never reports clicks, unlike StartApp.
     */
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        StartAppSDK.load(fill -> {
            if (fill) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }
}

// Stand-in for the Google Mobile Ads SDK's MobileAds. With no ad server, a load fails with "no fill"
// unless a test's own call to serveForTests makes the SDK serve.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    // the reward type of the ads served; null serves nothing
    static String servedReward;

    /** For tests: serve ads whose reward has this type; null: serve nothing. */
    public static void serveForTests(String rewardType) {
        servedReward = rewardType;
    }

    /**
     * Does nothing here; the real call starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    public static String served() {
        return servedReward;
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

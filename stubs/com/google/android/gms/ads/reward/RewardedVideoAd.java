// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd: shown, it reports opened, started,
// rewarded, completed, then closed.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * A class with a public constructor here, whereas in the Google Mobile Ads SDK, RewardedVideoAd is
 * an interface.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private RewardItem reward;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return reward != null;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        String type = MobileAds.served();
        MobileAds.answer(() -> {
            reward = type == null ? null : new RewardItem(type);
            if (listener == null) return;
            if (type != null) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public void show() {
        RewardItem shown = reward;
        if (shown == null) return;
        reward = null;
        MobileAds.answer(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(shown);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        });
    }
}

// Stand-in for the StartApp SDK's SplashConfig.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme { USER_DEFINED }

    private int customScreen;

    public SplashConfig setTheme(Theme theme) {
        // The theme is ignored in this stub, unlike StartApp's SplashConfig, which stores it.
        return this;
    }

    public SplashConfig setCustomScreen(int layout) {
        customScreen = layout;
        return this;
    }

    public int customScreen() {
        return customScreen;
    }
}

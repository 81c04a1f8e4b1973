// Stand-in for the StartApp SDK's StartAppSDK. With no ad server, ads are not served unless a
// test's own call to serveForTests makes them.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppSDK {

    static boolean serving;

    /** For tests: whether ads are served. */
    public static void serveForTests(boolean serve) {
        serving = serve;
    }

    /**
     * Does nothing here, unlike StartApp, which starts its SDK.
     */
    public static void init(Context context, String developerId, String applicationId, boolean returnAds) {
    }

    // answers a load on the main thread with whether an ad was served
    public static void load(Answer answer) {
        boolean fill = serving;
        new Handler(Looper.getMainLooper()).post(() -> answer.loaded(fill));
    }

    public interface Answer {
        void loaded(boolean served);
    }
}

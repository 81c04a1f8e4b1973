// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): the ad settings. With no ad
// server, a load ends in "no fill" unless a test's own call to serveForTests gives the ad to serve.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class e_2 {

    static final Set<String> testDevices = new HashSet<>();

    // title, body, call to action, social context, sponsored label; null serves nothing
    static String[] served;

    // add test device
    public static void a(String deviceId) {
        testDevices.add(deviceId);
    }

    /** For tests: the texts of the ad to serve, in the order above; none: serve nothing. */
    public static void serveForTests(String... texts) {
        served = texts.length == 0 ? null : texts;
    }

    // answers a load on the main thread, to the listener the ad has then
    static void load(a_2 ad, Supplier<? extends d_2> listener) {
        boolean fill = served != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            d_2 current = listener.get();
            if (current == null) return;
            if (fill) current.a(ad);
            else current.a(ad, c_2.NO_FILL);
        });
    }
}

// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): an interstitial.
package com.facebook.ads;

import android.content.Context;

public class j implements a_2 {

    private l listener;

    public j(Context context, String placementId) {
    }

    // load
    public void a() {
        e_2.load(this, () -> listener);
    }

    public void a(l listener) {
        this.listener = listener;
    }
}

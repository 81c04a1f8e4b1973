// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): the interstitial listener.
package com.facebook.ads;

public interface l extends d_2 {

    // displayed
    void d(a_2 ad);

    // dismissed
    void e(a_2 ad);
}

// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): the native ad listener.
package com.facebook.ads;

public interface q extends d_2 {

    // media downloaded
    void d(a_2 ad);
}

// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): the ad listener.
package com.facebook.ads;

public interface d_2 {

    // error
    void a(a_2 ad, c_2 error);

    // loaded
    void a(a_2 ad);

    // clicked
    void b(a_2 ad);

    // impression logged
    void c(a_2 ad);
}

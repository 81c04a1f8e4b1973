// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): an ad error.
package com.facebook.ads;

public class c_2 {

    static final c_2 NO_FILL = new c_2(1001, "No fill");

    final int code;
    final String message;

    c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

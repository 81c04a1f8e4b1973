// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): banner sizes.
package com.facebook.ads;

public class f {

    public static final f c = new f(50);
    public static final f e = new f(90);

    final int height;

    private f(int height) {
        this.height = height;
    }
}

// Stand-in (obfuscated name kept) handing on to universal-image-loader's ImageLoader.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {

    private static final d_2 instance = new d_2();

    // get instance
    public static d_2 a() {
        return instance;
    }

    // init
    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }
}

// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): the ad-options view, a plain View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b_2 extends View {

    public b_2(Context context, o ad, boolean iconOnly) {
        super(context);
    }
}

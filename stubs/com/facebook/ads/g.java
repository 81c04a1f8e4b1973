// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): a banner, a plain View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class g extends View implements a_2 {

    private d_2 listener;

    public g(Context context, String placementId, f size) {
        super(context);
        setMinimumHeight(size.height);
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    // load
    public void a() {
        e_2.load(this, () -> listener);
    }
}

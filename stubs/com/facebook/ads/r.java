// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): a native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class r extends o {

    public r(Context context, String placementId) {
        super(context, placementId);
    }

    // register views for clicks
    public void a(View adView, AdIconView icon, List<View> clickableViews) {
        register(clickableViews);
    }
}

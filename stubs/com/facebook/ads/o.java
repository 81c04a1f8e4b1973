// Stand-in for the Facebook Audience Network SDK (obfuscated name kept): a native ad, its texts
// those that e_2.serveForTests gave when it was requested.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class o implements a_2 {

    private q listener;
    private String[] texts;
    private final List<View> registered = new ArrayList<>();

    public o(Context context, String placementId) {
    }

    public void a(q listener) {
        this.listener = listener;
    }

    // load
    public void i() {
        texts = e_2.served;
        e_2.load(this, () -> listener);
    }

    // download media: the media here are plain Views
    public void j() {
    }

    // has call to action
    public boolean l() {
        return p() != null && !p().isEmpty();
    }

    // title
    public String n() {
        return text(0);
    }

    // body
    public String o() {
        return text(1);
    }

    // call to action
    public String p() {
        return text(2);
    }

    // social context
    public String q() {
        return text(3);
    }

    // sponsored label
    public String r() {
        return text(4);
    }

    private String text(int index) {
        return texts == null || index >= texts.length ? null : texts[index];
    }

    // register views for clicks
    public void a(ViewGroup container, MediaView media, AdIconView icon, List<View> clickableViews) {
        // Container, media and icon are ignored in this stub; the SDK fills the media and icon
        // views with the ad.
        register(clickableViews);
    }

    void register(List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.b(this));
            registered.add(view);
        }
    }

    // unregister views
    public void w() {
        for (View view : registered) view.setOnClickListener(null);
        registered.clear();
    }
}

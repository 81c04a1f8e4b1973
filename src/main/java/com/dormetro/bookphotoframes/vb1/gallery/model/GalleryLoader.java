package com.dormetro.bookphotoframes.vb1.gallery.model;

import com.dormetro.bookphotoframes.vb1.adsconfig.AppController;

// Runs the app's first gallery load at start.
public class GalleryLoader {

    public static void init() {
        AppController.getInstance().loadImages();
    }
}

// Stand-in (obfuscated name kept) handing on to universal-image-loader's StorageUtils.
package com.d.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class e_2 {

    // cache directory
    public static File a(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}

// Stand-in (obfuscated name kept) for universal-image-loader's ImageLoaderConfiguration and its builder.
package com.d.a.b;

import android.content.Context;

import com.d.a.b.a.g;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class e_2 {

    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 extends ImageLoaderConfiguration.Builder {

        public a_2(Context context) {
            super(context);
        }

        // thread priority
        public void a(int priority) {
            threadPriority(priority);
        }

        // deny caching several sizes of an image in memory
        public void a() {
            denyCacheImageMultipleSizesInMemory();
        }

        public void a(com.d.a.a.a.a.b_2 diskCache) {
            diskCache(diskCache);
        }

        // disk cache size
        public void b(int bytes) {
            diskCacheSize(bytes);
        }

        public void a(com.d.a.a.a.b.b_2 fileNameGenerator) {
            diskCacheFileNameGenerator(fileNameGenerator);
        }

        public void a(g type) {
            tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
        }

        // write debug logs
        public void b() {
            writeDebugLogs();
        }

        // build
        public e_2 c() {
            return new e_2(build());
        }
    }
}

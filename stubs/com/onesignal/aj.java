// Stand-in for the OneSignal push SDK's main class (obfuscated name kept); the push service can't be
// had here. The builder keeps the app's handlers and display option when started; openForTests plays
// the service opening a notification.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;

public class aj {

    // in-focus display option
    public enum l { Notification }

    // notification opened handler
    public interface j {
        void a(ac result);
    }

    // notification received handler
    public interface k {
        void a(aa notification);
    }

    private static Context context;
    static k receivedHandler;
    static j openedHandler;
    static l displayOption;

    // start building
    public static Builder b(Context appContext) {
        context = appContext;
        return new Builder();
    }

    // clear the app's notifications
    public static void p() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** For tests: the push service reports that the user opened a notification. */
    public static void openForTests(ac result) {
        if (openedHandler != null) openedHandler.a(result);
    }

    public static class Builder {

        private k received;
        private j opened;
        private l display;

        public Builder a(k handler) {
            received = handler;
            return this;
        }

        public Builder a(j handler) {
            opened = handler;
            return this;
        }

        public Builder a(l option) {
            display = option;
            return this;
        }

        // start
        public void a() {
            receivedHandler = received;
            openedHandler = opened;
            displayOption = display;
        }
    }
}

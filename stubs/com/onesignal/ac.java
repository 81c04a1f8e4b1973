// Stand-in for the OneSignal push SDK (obfuscated name kept): the result of opening a notification.
package com.onesignal;

public class ac {
}

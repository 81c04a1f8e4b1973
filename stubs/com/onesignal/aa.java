// Stand-in for the OneSignal push SDK (obfuscated name kept): a received notification.
package com.onesignal;

public class aa {
}

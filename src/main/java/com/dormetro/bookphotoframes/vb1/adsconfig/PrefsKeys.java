/*
 * Five public static strings, not final so any code can reassign them, which subclasses such as
 * AdManager inherit.
 */
package com.dormetro.bookphotoframes.vb1.adsconfig;

public abstract class PrefsKeys {

    public static String prefsName = "AppPrefs";

    public static String prefsLockKey1 = "AppPrefsLock1";

    public static String prefsLockKey2 = "AppPrefsLock2";

    public static String prefsLockKey3 = "AppPrefsLock3";
    public static String anyMoreAppsKey = "AnyMoreApps";
}

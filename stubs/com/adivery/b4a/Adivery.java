package com.adivery.b4a;

import android.util.Log;

import anywheresoftware.b4a.BA;

/** Stand-in for the Adivery ad network's setup: the network can't be had here, so it only logs. */
public class Adivery {

    public static void Initialize(BA ba, String appToken) {
        Log.i("B4A", "Adivery stand-in: there is no ad network to initialise");
    }

    public static void SetLoggingEnabled(BA ba, boolean enabled) {
        Log.i("B4A", "Adivery stand-in: logging " + (enabled ? "on" : "off"));
    }
}

package anywheresoftware.b4a.ariagplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import anywheresoftware.b4a.BA;

/**
 * Replacement of the ARIA helper library's AriaMarkets, written from how this app calls it. It opens
 * a store's review page by intent; no store app is here, so a missing one is only logged.
 */
public class AriaMarkets {

    public void Myket_SafheNazarDehi(String packageName) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("myket://comment?id=" + packageName)));
    }

    public void Cafebazaar_SafheNazar(String packageName) {
        open(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + packageName)));
    }

    private static void open(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BA.applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("B4A", "No app for " + intent.getData(), e);
        }
    }
}

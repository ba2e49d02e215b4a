package com.adivery.b4a;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the Adivery banner: the ad network can't be had here. The banner is an empty view
 * that reports &lt;name&gt;_AdLoadFailed shortly after it is created.
 */
public class AdiveryBannerAd extends ViewWrapper<View> {
    public static final String SMART_BANNER = "SMART_BANNER";
    private static final long ANSWER_DELAY_MS = 100;

    public void Initialize2(final BA ba, String eventName, String placementId, String size) {
        final View view = new View(contextOf(ba));
        setObject(view);
        Initialize(ba, eventName);
        final String event = this.eventName + "_adloadfailed";
        BA.handler.postDelayed(() -> ba.raiseEvent(view, event), ANSWER_DELAY_MS);
    }
}

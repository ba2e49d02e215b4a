package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob banner and interstitial wrappers: the ad network can't be had here.
 * A banner is an empty view, and every LoadAd answers &lt;name&gt;_FailedToReceiveAd(reason) after a
 * short delay on the main thread; an interstitial is never ready.
 */
public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";
    public static final String SIZE_IAB_MRECT = "IAB_MRECT";
    static final long ANSWER_DELAY_MS = 100;
    static final String NO_NETWORK = "No ad network (stand-in)";

    public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
        setObject(new View(contextOf(ba)));
        Initialize(ba, eventName);
    }

    public void LoadAd() {
        final View view = getObject();
        BA.handler.postDelayed(
                () -> ba.raiseEvent(view, eventName + "_failedtoreceivead", NO_NETWORK), ANSWER_DELAY_MS);
    }

    /** Stand-in interstitial: never ready, and Show does nothing. */
    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void LoadAd(BA ba) {
            BA.handler.postDelayed(() -> this.ba.raiseEvent(this, eventName + "_failedtoreceivead", NO_NETWORK),
                    ANSWER_DELAY_MS);
        }

        public boolean getReady() {
            return false;
        }

        public void Show(BA ba) {
        }
    }
}

package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Replacement of the B4A runtime's Timer, written from how this app calls it: while enabled it
 * raises {@code <name>_Tick} on the main thread every interval; with no such sub it does nothing.
 */
public class Timer {
    private BA ba;
    private String tickEvent;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, tickEvent);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        BA.handler.removeCallbacks(tick);
        this.enabled = enabled && ba.subExists(tickEvent);
        if (this.enabled) {
            BA.handler.postDelayed(tick, interval);
        }
    }
}

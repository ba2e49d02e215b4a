package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Replacement of the B4A runtime's ActivityWrapper, written from how this app calls it: wraps the
 * activity BA's root BALayout ({@code ba.vg}).
 */
public class ActivityWrapper extends ViewWrapper<ViewGroup> {

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    /** Takes the BA's root layout again. */
    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(ba.vg);
    }

    /** Adds the view at (left, top) with the given size, in pixels. */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        ba.activity.finish();
    }
}

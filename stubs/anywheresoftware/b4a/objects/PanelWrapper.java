package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Replacement of the B4A runtime's PanelWrapper, written from how this app calls it: a BALayout
 * whose children sit at absolute positions.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {

    /**
     * Makes an empty BALayout. Click is wired by the base class; when the module has
     * {@code <name>_Touch(action, x, y)} every touch raises it and the gesture is consumed, so MOVE
     * and UP follow DOWN.
     */
    @Override
    public void Initialize(final BA ba, String eventName) {
        setObject(new BALayout(contextOf(ba)));
        super.Initialize(ba, eventName);
        final String touch = this.eventName + "_touch";
        if (ba.subExists(touch)) {
            getObject().setOnTouchListener((View v, MotionEvent e) -> {
                ba.raiseEvent2(v, false, touch, false, e.getActionMasked(), e.getX(), e.getY());
                return true;
            });
        }
    }

    /** Adds the view at (left, top) with the given size, in pixels. */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** The child at the index, in the order the children were added. */
    public ConcreteViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}

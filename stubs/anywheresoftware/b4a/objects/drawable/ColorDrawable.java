package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Replacement of the B4A runtime's ColorDrawable, written from how this app calls it: a solid colour
 * with rounded corners, optionally with a border.
 */
public class ColorDrawable extends AbsObjectWrapper<GradientDrawable> {

    public void Initialize(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        setObject(drawable);
    }

    /** Same as Initialize, with a border of the given width and colour. */
    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        Initialize(color, cornerRadius);
        getObject().setStroke(borderWidth, borderColor);
    }
}

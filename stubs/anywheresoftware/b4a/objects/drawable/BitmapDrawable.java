package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Replacement of the B4A runtime's BitmapDrawable wrapper, written from how this app calls it. */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {

    public void Initialize(Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap));
    }

    /** How the bitmap sits in the bounds; FILL (119) stretches it over them. */
    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public Bitmap getBitmap() {
        return getObject().getBitmap();
    }
}

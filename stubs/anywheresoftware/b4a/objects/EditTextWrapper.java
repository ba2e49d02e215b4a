package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.EditText;

/**
 * Replacement of the B4A runtime's EditTextWrapper, written from how this app calls it: styles an
 * existing EditText given through ConvertToWrapper.
 */
public class EditTextWrapper extends ViewWrapper<EditText> {

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    /** Text size in the view's default unit (sp). */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }
}

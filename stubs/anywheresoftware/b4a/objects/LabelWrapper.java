package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** Replacement of the B4A runtime's LabelWrapper, written from how this app calls it: a TextView. */
public class LabelWrapper extends ViewWrapper<TextView> {

    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(contextOf(ba)));
        super.Initialize(ba, eventName);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    /** Sets the text as given, spans included. */
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** Text size in the TextView's default unit (sp). */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    /** Uses the bitmap, stretched over the label, as its background. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        TextView view = getObject();
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}

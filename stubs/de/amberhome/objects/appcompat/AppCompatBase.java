package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.BA;

/** Replacement of the AppCompat library's AppCompatBase, written from how this app calls it. */
public class AppCompatBase {

    /** Resolves the attribute android:&lt;name&gt; in the activity's theme and returns its colour. */
    public int GetThemeAttribute(BA ba, String name) {
        Context context = ba.sharedActivity() != null ? ba.sharedActivity() : ba.context;
        int attr = context.getResources().getIdentifier(name, "attr", "android");
        TypedValue value = new TypedValue();
        if (attr == 0 || !context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not found: " + name);
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return context.getColor(value.resourceId);
    }

    public void SetElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}

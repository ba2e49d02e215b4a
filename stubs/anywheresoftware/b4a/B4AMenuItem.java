package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/**
 * Replacement of the B4A runtime's B4AMenuItem, written from how this app calls it: one options
 * menu entry that an activity adds in onCreateOptionsMenu.
 */
public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}

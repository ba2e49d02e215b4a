package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

/**
 * Replacement of the B4A runtime's KeyCodes constants, written from how this app calls them.
 */
public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}

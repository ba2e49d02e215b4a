package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** Replacement of the B4A runtime's IME, written from how this app calls it: hides the soft keyboard. */
public class IME {

    /** The app uses no keyboard events, so there is nothing to wire. */
    public void Initialize(String eventName) {
    }

    /** Hides the keyboard of the BA's activity. */
    public void HideKeyboard(BA ba) {
        Activity activity = ba.sharedActivity();
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

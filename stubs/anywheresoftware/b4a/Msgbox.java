package anywheresoftware.b4a;

import android.app.Dialog;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;

/**
 * Replacement of the B4A runtime's Msgbox, written from how this app calls it. The activities call
 * dismiss(true) when they pause: it closes the open message box (Common.Msgbox) and the progress
 * dialog, both tied to the activity that goes away.
 */
public class Msgbox {
    public static boolean isDismissing;
    private static WeakReference<Dialog> shown;

    /** Remembers the message box shown last, so that dismiss can close it. */
    public static void register(Dialog dialog) {
        shown = new WeakReference<Dialog>(dialog);
    }

    public static void dismiss(boolean closeProgressDialog) {
        isDismissing = true;
        Dialog d = shown == null ? null : shown.get();
        shown = null;
        if (d != null && d.isShowing())
            d.dismiss();
        if (closeProgressDialog)
            Common.ProgressDialogHide();
    }
}

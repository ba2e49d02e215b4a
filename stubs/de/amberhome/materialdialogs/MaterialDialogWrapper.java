package de.amberhome.materialdialogs;

import android.app.Dialog;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Replacement of the material dialogs library's dialog wrapper, written from how this app calls it. */
public class MaterialDialogWrapper extends AbsObjectWrapper<Dialog> {

    public void Dismiss() {
        Dialog dialog = getObjectOrNull();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

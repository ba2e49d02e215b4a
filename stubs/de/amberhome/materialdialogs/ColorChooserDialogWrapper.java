package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Replacement of the material dialogs library's colour chooser dialog, written from how this app calls it. */
public class ColorChooserDialogWrapper extends AbsObjectWrapper<AlertDialog> {
}

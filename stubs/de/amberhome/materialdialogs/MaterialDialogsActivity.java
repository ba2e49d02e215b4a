package de.amberhome.materialdialogs;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Replacement of the material dialogs library's activity base class, written from how this app
 * calls it. It only holds the manager that receives the colour chooser's result.
 */
public abstract class MaterialDialogsActivity extends Activity {

    /** The manager this activity initialised; ColorChooserDialogBuilderWrapper raises on it. */
    MDManager manager;

    /** Remembers the BA and event name that colour chooser results are raised on. */
    public static class MDManager {
        BA ba;
        String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            Activity activity = ba.sharedActivity();
            if (activity instanceof MaterialDialogsActivity) {
                ((MaterialDialogsActivity) activity).manager = this;
            }
        }
    }
}

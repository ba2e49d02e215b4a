package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Replacement of the B4A Accessibility library, written from how this app calls it.
 */
public class Accessibility {

    public static class Accessibility2 {
        /** The user's font scale from the system settings (1 = normal). */
        public float GetUserFontScale() {
            return BA.applicationContext.getResources().getConfiguration().fontScale;
        }
    }
}

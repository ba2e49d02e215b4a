package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

/**
 * Replacement of the B4A Phone library, written from how this app calls it.
 */
public class Phone {

    public static class PhoneIntents {
        /** An intent that opens the url in a browser. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}

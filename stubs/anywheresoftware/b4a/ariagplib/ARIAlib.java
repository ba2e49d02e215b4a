package anywheresoftware.b4a.ariagplib;

import java.io.File;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

/** Replacement of the ARIA helper library's ARIAlib, written from how this app calls it. */
public class ARIAlib {

    /** True when Android reports an active, connected network. */
    @SuppressWarnings("deprecation")
    public boolean TestInterntConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks the media scanner to index the file so the gallery shows it. */
    public void AddMediaToGallery(String dir, String fileName) {
        MediaScannerConnection.scanFile(BA.applicationContext,
                new String[] {new File(dir, fileName).getPath()}, null, null);
    }
}

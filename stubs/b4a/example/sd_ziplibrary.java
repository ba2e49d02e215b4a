/*
 * Unpacks the archive on a new thread, then posts the Finish event with its result to the main
 * thread; an entry whose path leads outside the target folder stops the unpacking, and the event
 * reports failure.
 */
package b4a.example;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import android.util.Log;

import anywheresoftware.b4a.BA;

/**
 * Replacement of the zip class module this app uses, written from how this app calls it.
 * _v5 unpacks an archive on a background thread, then raises &lt;event&gt;_Finish(success) on the
 * main thread.
 */
public class sd_ziplibrary {
    private BA ba;
    private String _eventname = "";

    public String _initialize(BA _ba, Object _callbackmodule, String _eventname) {
        this.ba = _ba;
        this._eventname = _eventname.toLowerCase(BA.cul);
        return "";
    }

    public String _v5(final String _zippath, final String _destfolder) {
        new Thread(() -> {
            boolean success;
            try {
                unzip(new File(_zippath), new File(_destfolder));
                success = true;
            } catch (IOException e) {
                Log.w("B4A", "unzip of " + _zippath + " failed", e);
                success = false;
            }
            final boolean result = success;
            BA.handler.post(() -> ba.raiseEvent(sd_ziplibrary.this, _eventname + "_finish", result));
        }).start();
        return "";
    }

    private static void unzip(File zip, File dest) throws IOException {
        String root = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    in.transferTo(os);
                }
            }
        }
    }
}

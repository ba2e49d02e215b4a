package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.util.ArrayList;

/**
 * Replacement of the B4A runtime's RuntimePermissions, written from how this app calls it.
 */
public class RuntimePermissions {

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private final ArrayList<String> pending = new ArrayList<>();

    /**
     * A granted permission raises activity_permissionresult(permission, true) on ba at once;
     * otherwise the current activity asks the user, and its onRequestPermissionsResult raises the
     * event. Android cancels a request made while another is open, so the permissions asked for in
     * one turn of the main loop go out as one request.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) {
            ba.raiseEvent(null, "activity_permissionresult", permission, true);
            return;
        }
        final Activity activity = ba.sharedActivity();
        if (activity == null)
            return;
        if (pending.isEmpty())
            BA.handler.post(() -> {
                String[] all = pending.toArray(new String[0]);
                pending.clear();
                activity.requestPermissions(all, 1);
            });
        pending.add(permission);
    }

    /** The app's folder on the external storage (or the internal one), with the sub folder made. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        File base = BA.applicationContext.getExternalFilesDir(null);
        if (base == null)
            base = BA.applicationContext.getFilesDir();
        File dir = new File(base, subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

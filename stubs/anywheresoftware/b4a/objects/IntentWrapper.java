package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Replacement of the B4A runtime's IntentWrapper, written from how this app calls it: an Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {

    /** An intent with the action and, when uri is not empty, that data uri. */
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && uri.length() > 0) {
            intent.setData(Uri.parse(uri));
        }
        setObject(intent);
    }

    /** Sets the MIME type, keeping the data uri. */
    public void SetType(String type) {
        Intent intent = getObject();
        intent.setDataAndType(intent.getData(), type);
    }

    /** Adds a String or Parcelable (e.g. a content Uri) extra. */
    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable) {
            getObject().putExtra(name, (Parcelable) value);
        } else {
            getObject().putExtra(name, String.valueOf(value));
        }
    }
}

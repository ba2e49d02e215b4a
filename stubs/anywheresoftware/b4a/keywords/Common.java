/*
 * Static keywords: the size conversions read the BA's layout or the display metrics, dialogs are
 * built on ba.sharedActivity(), and the progress dialog is held weakly in a shared field so that a
 * later show or hide can close it.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Replacement of the B4A runtime's Common (the keywords), written from how this app calls it.
 */
public class Common {
    public static float Density = 1f;
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;

    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.Bit Bit = new anywheresoftware.b4a.keywords.Bit();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    private static final Random random = new Random();
    private static WeakReference<ProgressDialog> progressDialog;

    /** The button codes reported by Msgbox2Async through msgbox_result. */
    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    /** min inclusive, max exclusive. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** Percent of the activity layout's width (the display width before layout). */
    public static int PerXToCurrent(float percent, BA ba) {
        ViewGroup vg = layoutOf(ba);
        int width = vg != null && vg.getWidth() > 0 ? vg.getWidth() : metrics(ba).widthPixels;
        return (int) (percent * (double) width / 100);
    }

    /** Percent of the activity layout's height (the display height before layout). */
    public static int PerYToCurrent(float percent, BA ba) {
        ViewGroup vg = layoutOf(ba);
        int height = vg != null && vg.getHeight() > 0 ? vg.getHeight() : metrics(ba).heightPixels;
        return (int) (percent * (double) height / 100);
    }

    private static ViewGroup layoutOf(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return activityBA == null ? null : activityBA.vg;
    }

    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    /** Resumes the sub on the main thread after the delay. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    sub.resume(ba, new Object[0]);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        // senderFilter is ignored in this stub, so any raise of the event resumes the sub, unlike
        // B4A, where a non-null filter resumes it only for events raised by that sender.
        ba.addWaitFor(event, sub);
    }

    /** Shows a message box and returns at once. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.sharedActivity());
        b.setMessage(message);
        if (title.length() > 0)
            b.setTitle(title);
        b.setPositiveButton("OK", null);
        AlertDialog d = b.create();
        Msgbox.register(d);
        d.show();
    }

    /**
     * Shows a dialog with the given buttons (an empty caption leaves that button out). The button
     * pressed (or CANCEL when the dialog is cancelled) is raised as msgbox_result on ba.
     */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Activity act = ba.sharedActivity();
        final AlertDialog.Builder b = new AlertDialog.Builder(act);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ba.raiseEvent(dialog, "msgbox_result", Integer.valueOf(which));
            }
        };
        b.setMessage(message);
        if (title.length() > 0)
            b.setTitle(title);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new android.graphics.drawable.BitmapDrawable(act.getResources(), icon.getObject()));
        b.setCancelable(cancelable);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(dialog, "msgbox_result", Integer.valueOf(DialogResponse.CANCEL));
            }
        });
        AlertDialog d = b.create();
        d.show();
        return d;
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    /** Shows a spinning progress dialog on the current activity, replacing any shown before. */
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity act = ba.sharedActivity();
        if (act == null)
            return;
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage(text);
        pd.setCancelable(cancelable);
        pd.show();
        progressDialog = new WeakReference<ProgressDialog>(pd);
    }

    public static void ProgressDialogHide() {
        ProgressDialog pd = progressDialog == null ? null : progressDialog.get();
        progressDialog = null;
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts an activity module (its Class) or an Intent. An Intent that no activity handles
     * throws ActivityNotFoundException.
     */
    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.sharedActivity();
        Context ctx = current != null ? current : BA.applicationContext;
        Intent i;
        if (activity instanceof Class) {
            i = new Intent(ctx, (Class<?>) activity);
        } else {
            // Anything that is not a Class is cast to Intent here, so a module name given as a
            // String, which B4A's StartActivity accepts, throws ClassCastException in this stub.
            i = (Intent) activity;
            if (i.resolveActivity(ctx.getPackageManager()) == null)
                throw new ActivityNotFoundException("No activity found to handle " + i);
        }
        if (current == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /**
     * Loads a bitmap, subsampled (by powers of two) while it stays at least maxWidth x maxHeight.
     * A size of 0 or less loads it unscaled.
     */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth,
            int maxHeight) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (maxWidth > 0 && maxHeight > 0) {
            o.inJustDecodeBounds = true;
            decode(dir, fileName, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
                sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
        }
        Bitmap bmp = decode(dir, fileName, o);
        if (bmp == null)
            throw new IOException("Error loading bitmap: " + fileName);
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bmp);
        return bw;
    }

    private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
        InputStream in = anywheresoftware.b4a.objects.streams.File.openStream(dir, fileName);
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
    }
}

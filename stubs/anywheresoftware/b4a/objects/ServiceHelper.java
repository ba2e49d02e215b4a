package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Replacement of the B4A runtime's ServiceHelper, written from how this app calls it. The starter
 * service is not run as an Android service: its module is set up in the process, once, when the
 * first activity starts.
 */
public class ServiceHelper {

    public static class StarterHelper {
        private static boolean started;

        /**
         * Runs, once per process, {@code <pkg>.main.initializeProcessGlobals()} and then
         * {@code <pkg>.starter._service_create()}. Returns true: the caller then posts onReady itself.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onReady, boolean dontWait) {
            if (!started) {
                started = true;
                String pkg = BA.applicationContext.getPackageName();
                try {
                    Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
                    Class.forName(pkg + ".starter").getMethod("_service_create").invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            return true;
        }
    }
}

package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Replacement of the B4A runtime's BA, written from how this app calls it. A process BA (one per
 * module) holds the module's event table and raises events by calling the module's static sub
 * {@code _<event name in lower case>}; an activity BA belongs to one activity instance and hands
 * its events to its process BA.
 */
public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    private static final String TAG = "B4A";

    public final Context context;
    public Activity activity;
    public BA processBA;
    public ViewGroup vg;
    public final SharedProcessBA sharedProcessBA;

    // Kept on the process BA only.
    private HashMap<String, Method> htSubs;
    private boolean paused;
    private Object sender;
    private Exception lastException;
    private final HashMap<String, ArrayList<ResumableSub>> waitFors = new HashMap<String, ArrayList<ResumableSub>>();
    private final ArrayList<Runnable> queuedWhilePaused = new ArrayList<Runnable>();

    public BA(Context ctx, BALayout layout, BA processBA, String packageName, String className) {
        this.context = ctx;
        applicationContext = ctx.getApplicationContext();
        Common.Density = ctx.getResources().getDisplayMetrics().density;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            this.processBA = processBA;
            this.activity = (Activity) ctx;
            this.vg = layout;
            sharedProcessBA = processBA.sharedProcessBA;
        }
    }

    /** State shared by a process BA and its activity BAs. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A sub that suspends itself (Sleep, WaitFor) and continues in resume. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** What File.ListFiles returns, read by index. */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    private BA target() {
        return processBA != null ? processBA : this;
    }

    /** Indexes the module's static subs ({@code _name}) by lower-case name. */
    public void loadHtSubs(Class<?> cls) {
        BA t = target();
        t.htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_")) {
                m.setAccessible(true);
                t.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public void setActivityPaused(boolean value) {
        BA t = target();
        t.paused = value;
        if (!value && !t.queuedWhilePaused.isEmpty()) {
            ArrayList<Runnable> queued = new ArrayList<Runnable>(t.queuedWhilePaused);
            t.queuedWhilePaused.clear();
            for (Runnable r : queued)
                r.run();
        }
    }

    /** No hooks are registered in this app. */
    public boolean runHook(String hookName, Object target, Object[] args) {
        return false;
    }

    /** No activity results are awaited in this app (nothing calls startActivityForResult). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The activity shown for this module: this BA's, or the one of the current activity BA. */
    public Activity sharedActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public boolean subExists(String sub) {
        BA t = target();
        return t.htSubs != null && t.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the module's sub for the event and returns its result (null when there is no such sub
     * or it returns nothing), then resumes the subs waiting for the event. Events that do not allow
     * it are dropped while the module is paused.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        BA t = target();
        String name = event.toLowerCase(cul);
        if (t.paused && !allowDuringPause) {
            LogInfo("ignoring event while paused: " + name);
            return null;
        }
        if (params == null)
            params = new Object[0];
        Object result = null;
        Method m = t.htSubs == null ? null : t.htSubs.get(name);
        if (m != null) {
            Object previousSender = t.sender;
            t.sender = sender;
            try {
                result = m.invoke(null, convertArgs(m, params));
            } catch (InvocationTargetException e) {
                throw unchecked(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } finally {
                t.sender = previousSender;
            }
        }
        ArrayList<ResumableSub> waiting = t.waitFors.remove(name);
        if (waiting != null) {
            for (ResumableSub sub : waiting) {
                try {
                    sub.resume(t, params);
                } catch (Exception e) {
                    throw unchecked(e);
                }
            }
        }
        return result;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /**
     * Raises the event on the main thread. If the module is paused at that moment, the event waits
     * until it resumes (a permission answer arrives before the activity's onResume).
     */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        final BA t = target();
        final Runnable raise = new Runnable() {
            @Override
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (t.paused)
                    t.queuedWhilePaused.add(raise);
                else
                    raise.run();
            }
        });
    }

    /** Registers a sub to be resumed (once) when the event is next raised on this module. */
    public void addWaitFor(String event, ResumableSub sub) {
        BA t = target();
        String name = event.toLowerCase(cul);
        ArrayList<ResumableSub> list = t.waitFors.get(name);
        if (list == null) {
            list = new ArrayList<ResumableSub>();
            t.waitFors.put(name, list);
        }
        list.add(sub);
    }

    /** The sender of the event being raised (Common.Sender). */
    public Object getSender() {
        return target().sender;
    }

    public void setLastException(Exception e) {
        target().lastException = e;
    }

    public Exception getLastException() {
        return target().lastException;
    }

    private static Object[] convertArgs(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        if (types.length != params.length)
            throw new RuntimeException("Sub " + m.getName() + " expects " + types.length + " arguments, got "
                    + params.length);
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            args[i] = convert(params[i], types[i]);
        return args;
    }

    /** Boxes or converts one event argument to the type the sub declares. */
    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type) {
        if (value == null)
            return null;
        Class<?> boxed = box(type);
        if (boxed.isInstance(value))
            return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (boxed == Integer.class)
                return n.intValue();
            if (boxed == Float.class)
                return n.floatValue();
            if (boxed == Double.class)
                return n.doubleValue();
            if (boxed == Long.class)
                return n.longValue();
            if (boxed == Short.class)
                return n.shortValue();
            if (boxed == Byte.class)
                return n.byteValue();
        }
        if (type == String.class)
            return String.valueOf(value);
        if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            try {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) type.getDeclaredConstructor().newInstance();
                w.setObject(value);
                return w;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return value;
    }

    /** The wrapper class of a primitive type (the type itself otherwise); JavaObject matches arguments with it too. */
    public static Class<?> box(Class<?> type) {
        if (!type.isPrimitive())
            return type;
        if (type == int.class)
            return Integer.class;
        if (type == float.class)
            return Float.class;
        if (type == boolean.class)
            return Boolean.class;
        if (type == double.class)
            return Double.class;
        if (type == long.class)
            return Long.class;
        if (type == short.class)
            return Short.class;
        if (type == byte.class)
            return Byte.class;
        return Character.class;
    }

    private static RuntimeException unchecked(Throwable e) {
        if (e instanceof RuntimeException)
            return (RuntimeException) e;
        if (e instanceof Error)
            throw (Error) e;
        return new RuntimeException(e);
    }

    public static void LogInfo(String message) {
        Log.i(TAG, message);
    }

    public static void Log(String message) {
        Log.i(TAG, message);
    }

    /** This runtime has no shell (debug) mode. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    /** Whole numbers print without a decimal part ("5", not "5.0"). */
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    /** "[field=value, ...]" over the object's own fields (used by the modules' types in toString). */
    public static String TypeToString(Object o, boolean clsModule) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            f.setAccessible(true);
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** Index of the first value equal to test (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }
}

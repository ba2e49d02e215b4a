package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Replacement of the Reflection library, written from how this app calls it: reads fields and
 * calls methods of Target, public or not, declared in its class or a superclass.
 */
public class Reflection {
    public Object Target;

    /** The activity BA currently attached to the process BA (null if none). */
    public Object GetActivityBA(BA processBA) {
        return processBA.sharedProcessBA.activityBA == null ? null : processBA.sharedProcessBA.activityBA.get();
    }

    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Calls the method whose parameter classes are named in types. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = Class.forName(types[i]);
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(method, classes);
                m.setAccessible(true);
                try {
                    return m.invoke(Target, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception)
                        throw (Exception) cause;
                    throw (Error) cause;
                }
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(method);
    }
}

/*
 * Finds the first public constructor or method it meets whose parameter count and argument types
 * fit, calls it, and rethrows the exception the call itself threw rather than the reflection
 * wrapper; a wrapped Class object makes method calls and field reads static.
 */
package anywheresoftware.b4j.object;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Replacement of the JavaObject library, written from how this app calls it: calls methods and
 * reads fields by reflection. Initialized with InitializeStatic it holds a Class and works on its
 * static members.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** The current activity, or the BA's context when no activity is shown. */
    public JavaObject InitializeContext(BA ba) {
        Activity a = ba.sharedActivity();
        setObject(a != null ? a : ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (matches(c.getParameterTypes(), args)) {
                try {
                    setObject(c.newInstance(args));
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
                return this;
            }
        }
        throw new NoSuchMethodException("No matching constructor of " + className);
    }

    public Object RunMethod(String methodName, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) o : o.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(methodName) && matches(m.getParameterTypes(), args)) {
                m.setAccessible(true);
                try {
                    return m.invoke(isStatic ? null : o, args);
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + methodName);
    }

    public Object GetField(String fieldName) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) o : o.getClass();
        Field f = cls.getField(fieldName);
        return f.get(isStatic ? null : o);
    }

    /** Each argument fits its parameter (boxed values fit primitive parameters). */
    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                if (types[i].isPrimitive())
                    return false;
            } else if (!BA.box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof Exception)
            return (Exception) cause;
        throw (Error) cause;
    }
}

// Stand-in for B4A's JavaObject library (anywheresoftware.b4j.object.JavaObject): fields and methods reached through java.lang.reflect.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject {
    /** The wrapped object; for InitializeStatic, the Class itself. */
    private Object object;

    /** Wraps a class so that its static fields and methods can be reached. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        object = Class.forName(className);
        return this;
    }

    public Object getObject() {
        return object;
    }

    /** Value of a public field: static on a wrapped class, else of the wrapped object. */
    public Object GetField(String name) throws Exception {
        boolean isStatic = object instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) object : object.getClass();
        return cls.getField(name).get(isStatic ? null : object);
    }

    /** Calls a public method whose parameters accept args: static on a wrapped class, else on the wrapped object. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null) {
            args = new Object[0];
        }
        boolean isStatic = object instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) object : object.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && isStatic == Modifier.isStatic(m.getModifiers()) && accepts(m.getParameterTypes(), args)) {
                try {
                    return m.invoke(isStatic ? null : object, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception) {
                        throw (Exception) cause;
                    }
                    throw e;
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name + " with " + args.length + " argument(s)");
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Class<?> p = box(params[i]);
            if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == boolean.class) return Boolean.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }
}

// Stand-in for B4A's JavaObject library (anywheresoftware.b4j.object.JavaObject): a class's static fields and methods through java.lang.reflect.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject {
    private Class<?> cls;

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        cls = Class.forName(className);
        return this;
    }

    public Object GetField(String name) throws Exception {
        return cls.getField(name).get(null);
    }

    /** Calls the public static method of that name that takes as many arguments. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }
}

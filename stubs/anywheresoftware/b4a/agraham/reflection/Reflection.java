// Stand-in for agraham's B4A Reflection library (anywheresoftware.b4a.agraham.reflection): calls public methods on Target through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object whose methods are called. */
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[] {arg}, new String[] {type});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[] {arg1, arg2}, new String[] {type1, type2});
    }

    /** Calls Target's public method with these parameter type names; string args are converted to the types. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = typeOf(types[i]);
            values[i] = convert(args[i], classes[i]);
        }
        Method m = Target.getClass().getMethod(method, classes);
        try {
            return m.invoke(Target, values);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
    }

    /** "java.lang.int" and "java.lang.float" are the primitives; any other name is loaded as a class. */
    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.float": return float.class;
            default: return Class.forName(name);
        }
    }

    /** Turns a string argument into the int or float that the parameter wants. */
    private static Object convert(Object value, Class<?> type) {
        if (type == int.class) return (int) Double.parseDouble((String) value);
        if (type == float.class) return Float.parseFloat((String) value);
        return value;
    }
}

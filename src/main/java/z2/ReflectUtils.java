/*
 * Wraps Java reflection for reading and writing fields, calling methods and creating instances.
 * Each member is looked up with a getDeclared call and made accessible first. The ByClassName and
 * ByName variants resolve a Class with Class.forName and delegate, and the Of variants use
 * obj.getClass(). Failures are printed and turned into null, or into a no-op for setters, so a
 * null result cannot distinguish a missing member from one whose value is null.
 */
package z2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Catches only NoSuchFieldException; other exceptions, such as a NullPointerException for a
     * null class, reach the caller.
     */
    public static Field getDeclaredField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * obj.getClass() runs outside any try, so a null obj throws to the caller.
     */
    public static Object getFieldValueOf(Object obj, String fieldName) {
        return getFieldValue(obj.getClass(), obj, fieldName);
    }


    /**
     * Passes a null instance, which Field.get accepts only for static fields. For an instance
     * field, the exception is printed and null is returned.
     */
    public static Object getStaticFieldValue(String className, String fieldName) {
        return getFieldValueByClassName(className, null, fieldName);
    }

    public static Object getFieldValue(Class<?> clazz, Object obj, String fieldName) {
        Object object = null;
        try {
            // getDeclaredField sees only fields declared by clazz itself, so a field inherited
            // from a superclass is not found through a subclass.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            object = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获取对象的属性值
     */
    public static Object getFieldValueByClassName(String className, Object obj, String fieldName) {
        try {
            return getFieldValue(Class.forName(className), obj, fieldName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 设置obj的属性值
     *
     * @param clazz     obj类
     * @param obj       实例
     * @param fieldName obj属性
     */
    public static void setFieldValue(Class<?> clazz, Object obj, String fieldName, Object fieldValue) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, fieldValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置obj的属性值
     */
    public static void setFieldValueOf(Object obj, String fieldName, Object fieldValue) {
        setFieldValue(obj.getClass(), obj, fieldName, fieldValue);
    }

    /**
     * 设置对象的属性值
     */
    public static void setFieldValueByClassName(String className, Object obj, String fieldName, Object fieldValue) {
        try {
            setFieldValue(Class.forName(className), obj, fieldName, fieldValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用对象的无参方法
     */
    public static Object invokeNoArgStaticMethod(String className, String methodName) {
        // The empty array serves as the argument list, so the method is invoked with no arguments.
        return invokeStaticMethod(className, methodName, new Class[0], new Class[0]);
    }

    /**
     * 调用对象所属类的静态方法
     */
    public static Object invokeStaticMethodOf(Object obj, String methodName, Class[] parameterTypes, Object[] args) {
        // The method is looked up on obj's runtime class but invoked with a null receiver, so only
        // static methods work. An instance method throws, the exception is printed and the result
        // is null.
        if (obj == null) return null;
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 调用某个方法
     */
    public static Object invokeMethod(Object obj, String methodName, Class[] parameterTypes, Object[] args) {
        // Returns null at once for a null obj; otherwise it returns what invoke returns, which is
        // null for a void method.
        if (obj == null) return null;
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(obj, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 调用某个静态类的特定方法
     */
    public static Object invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object[] args) {
        try {
            Class clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建一个实例
     */
    public static Object newInstance(Class<?> clazz) {
        // Uses the declared no-argument constructor, which may be private. A class without one
        // yields null.
        return newInstanceWithArgs(clazz, new Class<?>[0], new Object[0]);
    }

    /**
     * 创建一个带参实例
     */
    public static Object newInstanceWithArgs(Class<?> clazz, Class[] parameterTypes, Object[] args) {
        try {
            // Exceptions thrown inside the constructor arrive wrapped in InvocationTargetException
            // and are caught here like lookup failures.
            Constructor constructor = clazz.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 创建一个带参实例
     */
    public static Object newInstanceByNameWithArgs(String className, Class[] parameterTypes, Object[] args) {
        try {
            return newInstanceWithArgs(Class.forName(className), parameterTypes, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建一个实例
     */
    public static Object newInstanceByName(String className) {
        Class<?>[] parameterTypes = new Class<?>[0];
        Object[] args = new Object[0];
        return newInstanceByNameWithArgs(className, parameterTypes, args);
    }

    /**
     * 有1个参数的实例化
     */
    public static Object newInstanceWithArg(String className, Class parameterType, Object args) {
        // Wraps the single type and argument in one-element arrays. The constructor must declare
        // exactly parameterType, because getDeclaredConstructor matches types exactly.
        return newInstanceByNameWithArgs(className, new Class[]{parameterType}, new Object[]{args});
    }
}

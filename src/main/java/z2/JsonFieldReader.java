/*
 * Pulls a JSONObject out of an object in two reflective steps. FIELD_MAP links a class name to the
 * name of one field declared by that class, and readJson reads that field's value.
 * readJsonFromMethod then calls the no-argument method named by jsonMethodName on that value.
 * Every failure along the way, such as a null object, a missing field or method, or a result that
 * is not a JSONObject, yields null instead of an exception.
 */
package z2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonFieldReader {

    public static Map<String, String> FIELD_MAP = new HashMap<>();
    public static String keyA = StringDecoder.decode("");
    public static String jsonMethodName = StringDecoder.decode("");

    static {
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        FIELD_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String getKeyName() {
        return StringDecoder.decode("");
    }

    /**
     * Checks the object's own class name first and then walks up the superclasses, so a subclass
     * of a mapped class uses its parent's field. When the chain reaches Object, whose superclass
     * is null, without a match, the method returns null.
     */
    public static Field findMappedField(Class<?> clazz) {
        try {
            String className = clazz.getName();
            if (!FIELD_MAP.containsKey(className)) {
                Class superclass = clazz.getSuperclass();
                if (superclass != null) {
                    return findMappedField(superclass);
                }
                return null;
            }
            return clazz.getDeclaredField(FIELD_MAP.get(className));
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject readJson(Object obj) {
        try {
            Class<?> clazz = obj.getClass();
            Field field = findMappedField(clazz);
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            Object objJson = field.get(obj);
            return readJsonFromMethod(objJson);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject readJsonFromMethod(Object obj) {
        try {
            // getDeclaredMethod finds only methods declared on the value's exact class, not
            // inherited ones.
            Method method = obj.getClass().getDeclaredMethod(jsonMethodName);
            method.setAccessible(true);
            return (JSONObject) method.invoke(obj);
        } catch (Exception e) {
            return null;
        }
    }

}

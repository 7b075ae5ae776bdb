/*
 * Tests values for null or emptiness by their runtime type, so one check serves texts,
 * collections, maps and numbers.
 */
package net.telrario.salesapp.utils;

import java.util.Collection;
import java.util.Map;

/** Null and emptiness checks for the values the app passes around. */
public final class ObjectUtil {

    private ObjectUtil() {
    }

    /**
     * Null is empty; so are a text or collection with nothing in it and a number equal to zero
     * (an unrated app has rating 0). Any other object is not empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        // Checked by length only, so a text of nothing but spaces is not empty.
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        // Compares as a double, so 0, 0L, 0.0f and -0.0 are all empty, while NaN is not.
        if (value instanceof Number) return ((Number) value).doubleValue() == 0;
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * True as soon as one value is null or ""; an empty argument list gives false.
     */
    public static boolean isAnyEmpty(String... values) {
        for (String value : values) {
            if (isEmpty(value)) return true;
        }
        return false;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}

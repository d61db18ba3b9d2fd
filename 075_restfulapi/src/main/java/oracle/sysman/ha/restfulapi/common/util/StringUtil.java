package oracle.sysman.ha.restfulapi.common.util;

import java.io.Serializable;

/**
 * String checks of the HA REST API: empty means null or no characters, blank means null or only
 * white space.
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /** The value's text, or null for null. */
    public static String toString(Serializable value) {
        return value == null ? null : value.toString();
    }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.sysman.emSDK.util.jdk;

public class LangUtil {
    public LangUtil() {}
    public static java.lang.String concatDelim(java.lang.String a0, boolean a1, java.util.List<java.lang.String> a2) { return null; }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    /** True for null or a string without characters. */
    public static boolean isEmptyString(java.lang.String value) { return value == null || value.isEmpty(); }
    public static boolean nonNullEquals(java.lang.String taskName, java.lang.String a1) { return false; }
}

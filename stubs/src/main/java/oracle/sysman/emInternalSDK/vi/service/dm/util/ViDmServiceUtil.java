// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its null/empty check does its plain work.
package oracle.sysman.emInternalSDK.vi.service.dm.util;

public class ViDmServiceUtil {
    public ViDmServiceUtil() {}
    /** Null, blank text, or a collection or map without elements. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return value.toString().trim().isEmpty();
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        return false;
    }
}

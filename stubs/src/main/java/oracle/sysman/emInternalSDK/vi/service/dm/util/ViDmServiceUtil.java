// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its null/empty check does its plain work.
package oracle.sysman.emInternalSDK.vi.service.dm.util;

public class ViDmServiceUtil {
    public ViDmServiceUtil() {}
    /** Null, blank text, or a collection or map without elements. */
    public static boolean isNullOrEmpty(java.lang.Object a0) {
        if (a0 == null) return true;
        if (a0 instanceof java.lang.CharSequence) return a0.toString().trim().isEmpty();
        if (a0 instanceof java.util.Collection) return ((java.util.Collection<?>) a0).isEmpty();
        if (a0 instanceof java.util.Map) return ((java.util.Map<?, ?>) a0).isEmpty();
        return false;
    }
}

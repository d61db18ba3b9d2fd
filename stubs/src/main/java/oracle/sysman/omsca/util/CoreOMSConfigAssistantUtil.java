// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.omsca.util;

public class CoreOMSConfigAssistantUtil {
    public CoreOMSConfigAssistantUtil() {}
    public static java.lang.String getPropertyValue(java.lang.String oldOmsHome, java.lang.String omsName, java.lang.String a2, java.lang.Object a3) { return null; }
}

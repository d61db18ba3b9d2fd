// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class PAUtil {
    public PAUtil() {}
    public static java.lang.Object getHelpTopicLink(java.lang.String a0) { return null; }
    public static java.lang.String getProperty(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1) { return null; }
    public static java.lang.String getResourceString(javax.servlet.http.HttpServletRequest request, java.lang.Class rscBundleClass, java.lang.String fieldLabelId) { return null; }
    public static java.lang.String getResourceString(java.lang.Object request, java.lang.String a1, java.lang.String resourceID, boolean a3, java.io.Serializable a4) { return null; }
    public static java.lang.String translate(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String translate(java.util.Locale a0, java.lang.String a1, java.lang.String varName, java.lang.Object a3) { return null; }
}

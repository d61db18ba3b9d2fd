// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.license;

public class LicenseUtil {
    public LicenseUtil() {}
    public static java.lang.String getShowPackInfo(javax.servlet.http.HttpServletRequest request, java.lang.String url, java.util.Map parameterList, boolean fetchTypeFromReq) { return null; }
    public static boolean isLicensed(javax.servlet.http.HttpServletRequest a0, java.lang.String a1, java.util.Vector a2) { return false; }
    public static boolean isLicensed(javax.servlet.http.HttpServletRequest request, java.lang.String pageName, java.util.HashMap a2, java.util.Vector a3) { return false; }
    public static boolean isLicensed(javax.servlet.http.HttpServletRequest request, java.lang.String url, java.util.Vector missingPacks, java.util.HashMap parameterMap, boolean readFromRequest, boolean trackUsage) { return false; }
    public static boolean isShowPackMsg() { return false; }
    public static java.lang.String licenseCheck(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String url) { return null; }
    public static java.lang.String parsePageNameFromPath(javax.servlet.http.HttpServletRequest request, java.lang.Object a1, java.lang.String url) { return null; }
    public static java.util.HashMap parsePropertiesFromPath(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response, java.lang.String url) { return new java.util.HashMap<>(); }
}

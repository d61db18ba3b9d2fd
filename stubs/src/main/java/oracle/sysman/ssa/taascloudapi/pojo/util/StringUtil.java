// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isNullOrEmpty tests its argument.
package oracle.sysman.ssa.taascloudapi.pojo.util;

public class StringUtil {
    public StringUtil() {}
    public static java.lang.String buildEntityUriV1(java.lang.String rootPath, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String getWebServiceRootPathV1(java.lang.String a0) { return null; }
    /** True for null or a string without characters. */
    public static boolean isNullOrEmpty(java.lang.String value) { return value == null || value.isEmpty(); }
    public static boolean isValidPassword(java.lang.String testDriverInstancePassword) { return false; }
    public static java.lang.Double parseDouble(java.lang.String a0, boolean a1) { return null; }
    public static java.lang.Integer parseInt(java.lang.String value, boolean a1) { return null; }
    public static java.lang.Long parseLong(java.lang.String a0, boolean a1) { return null; }
}

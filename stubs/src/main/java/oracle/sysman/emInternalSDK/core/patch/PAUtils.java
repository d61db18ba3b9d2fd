// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; convertPatchListtoString joins the patch ids with commas, getString(bundle, key[, args]) reads the key's text from the bundle through ResourceBundle.getBundle (formatted with the args), answering the key itself where the bundle or key is missing; the rest does no real work.
package oracle.sysman.emInternalSDK.core.patch;

public class PAUtils {
    public PAUtils() {}
    public static boolean checkLicense(java.sql.Connection conn, java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target>> map, java.lang.StringBuffer message) { return false; }
    public static boolean checkMissingLicenseForSystemTarget(oracle.sysman.emInternalSDK.core.patch.common.Target target, java.lang.StringBuffer message) { return false; }
    public static java.lang.String convertPatchListtoString(java.util.ArrayList<java.lang.String> patchIds) { return patchIds == null ? null : java.lang.String.join(",", patchIds); }
    public static java.lang.String getConsumerName() { return null; }
    public static java.lang.Object getCurrentTimeStamp() { return null; }
    public static java.lang.String getEMUser(java.sql.Connection conn) { return null; }
    public static java.lang.Object getFileSizeInfo(java.lang.String a0, long time) { return null; }
    public static java.lang.String getHostOSName(java.sql.Connection dbConnection, java.lang.String hostName) throws java.sql.SQLException { return null; }
    public static java.lang.Object getMemoryUsageInfo() { return null; }
    public static java.lang.String getMessage(java.lang.String a0, java.lang.String msgId) { return null; }
    public static java.lang.String getMessage(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) { return null; }
    public static oracle.sysman.emSDK.swlib.URN getPatchURN(oracle.sysman.emInternalSDK.core.patch.common.Patch patch, java.sql.Connection dbConnection, java.lang.String emUser) { return new oracle.sysman.emSDK.swlib.URN(); }
    public static java.lang.String getProductFamilybyProduct(java.sql.Connection conn, java.lang.String prodID) { return null; }
    public static java.lang.String getProductName(java.sql.Connection conn, java.lang.String productFamilyID) { return null; }
    public static java.lang.Object getString(java.lang.String a0) { return null; }
    public static java.lang.String getString(java.lang.String bundleName, java.lang.String key) {
        try {
            return java.util.ResourceBundle.getBundle(bundleName).getString(key);
        } catch (java.util.MissingResourceException e) {
            return key;
        }
    }
    public static java.lang.String getString(java.lang.String bundleName, java.lang.String key, java.lang.Object[] args) { return java.text.MessageFormat.format(getString(bundleName, key), args); }
    public static java.lang.String getTargetGuid(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType) { return null; }
    public static java.lang.Object getTargetName(java.sql.Connection conn, java.lang.String a1) { return null; }
    public static java.util.Vector getTargetNamesFromPropertyValues(java.util.Vector propertyValues, java.lang.String a1, java.lang.String targetType, java.sql.Connection dbConnection, java.lang.String host) { return new java.util.Vector<>(); }
    public static java.lang.String getTargetPlatform(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType) { return null; }
    public static java.lang.String getTargetType(java.sql.Connection conn, java.lang.String targetGuid) { return null; }
    public static java.lang.Object getTargetTypeDisplayName(java.lang.String a0) { return null; }
    public static java.lang.Object getTgtVersion(java.sql.Connection conn, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static boolean isJobExecution(java.sql.Connection con, java.lang.String executionId) { return false; }
    public static boolean isSoftwareLibraryConfigured(java.sql.Connection conn, java.lang.String user) { return false; }
    public static void registerCallbackForExeInst(java.lang.String a0) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; findMaxCommonSubstring answers the longest start the strings given share; isPlatformWindows answers true for the Windows platform ids (912, 208, 233).
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvisioningUtil {
    public ProvisioningUtil() {}
    public static java.lang.String decrypt(java.lang.String password) { return null; }
    public static java.lang.String encrypt(java.lang.String input) { return null; }
    /** The longest start all the strings given share ("" for none; null counts as ""): the stem a disk pattern's "*" follows, or the part of a location a mount point covers. */
    public static java.lang.String findMaxCommonSubstring(java.lang.String[] disks) {
        java.lang.String common = disks.length == 0 ? "" : java.util.Objects.toString(disks[0], "");
        for (java.lang.String disk : disks) {
            while (!java.util.Objects.toString(disk, "").startsWith(common)) common = common.substring(0, common.length() - 1);
        }
        return common;
    }
    public static java.lang.String getDefaultOraBaseLoc(boolean isWindows, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.Long getFreeSpace(java.lang.String targetEmdUrl, java.util.Locale locale, java.lang.String host, java.lang.String username, java.lang.String password, java.lang.String mountLoc) { return null; }
    public static java.lang.String getHostEmdURL(java.sql.Connection conn, java.lang.String host) { return null; }
    public static java.lang.String getPathSep(boolean isWindows) { return null; }
    /** True for null or a string without characters. */
    public static boolean isNullOrEmpty(java.lang.String value) { return value == null || value.isEmpty(); }
    /** True for the Windows platform ids 001's PoolGeneralInfoViewModel names (912, 208, 233). */
    public static boolean isPlatformWindows(java.lang.String srcPlatformId) { return java.util.Arrays.asList("912", "208", "233").contains(srcPlatformId); }
}

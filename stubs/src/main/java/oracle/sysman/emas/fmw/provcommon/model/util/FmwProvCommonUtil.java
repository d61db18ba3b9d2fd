// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.fmw.provcommon.model.util;

public class FmwProvCommonUtil {
    public FmwProvCommonUtil() {}
    public static boolean compareVersions(java.lang.String ver, java.lang.String a1) { return false; }
    public static java.util.List<java.lang.String> explodeString(java.lang.String fileArg, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.lang.String getCredentialValue(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String adminHostName, java.lang.String a2, java.lang.Object a3) { return null; }
    public static java.lang.String implodeList(java.util.List<java.lang.String> a0, java.lang.String a1) { return null; }
    public static boolean isNullOrEmpty(java.lang.Object value) { return false; }
}

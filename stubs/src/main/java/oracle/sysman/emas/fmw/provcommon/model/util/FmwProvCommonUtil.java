// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; explodeString/implodeList split and join, and compareVersions compares, as 041 FmwProvisioningClientUtil does.
package oracle.sysman.emas.fmw.provcommon.model.util;

public class FmwProvCommonUtil {
    public FmwProvCommonUtil() {}
    /** True when ver is equal to or later than a1, as 041's FmwProvisioningClientUtil.compareVersions compares them. */
    public static boolean compareVersions(java.lang.String ver, java.lang.String oldVer) { return oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil.compareVersions(ver, oldVer); }
    public static java.util.List<java.lang.String> explodeString(java.lang.String fileArg, java.lang.String sDele) { return oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil.explodeString(fileArg, sDele); }
    public static java.lang.String getCredentialValue(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String adminHostName, java.lang.String a2, java.lang.Object a3) { return null; }
    public static java.lang.String implodeList(java.util.List<java.lang.String> arrList, java.lang.String sDele) { return oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil.implodeList(arrList, sDele); }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
}

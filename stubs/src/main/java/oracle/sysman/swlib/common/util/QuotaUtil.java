// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.common.util;

public class QuotaUtil {
    public QuotaUtil() {}
    public static oracle.sysman.emInternalSDK.core.sec.quota.QuotaOperationResult checkQuota(java.lang.String m_locationName, java.lang.String pluginName, java.lang.Object a2, float totalFileSize) { return new oracle.sysman.emInternalSDK.core.sec.quota.QuotaOperationResult(); }
    public static boolean isQuotaEnabled() { return false; }
}

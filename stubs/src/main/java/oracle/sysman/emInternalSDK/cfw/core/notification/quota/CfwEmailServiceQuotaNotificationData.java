// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.notification.quota;

public class CfwEmailServiceQuotaNotificationData extends oracle.sysman.emInternalSDK.cfw.core.notification.CfwEmailServiceNotificationData {
    public CfwEmailServiceQuotaNotificationData() {}
    public CfwEmailServiceQuotaNotificationData(java.lang.String dbUser, oracle.sysman.emInternalSDK.cfw.core.common.Localizable a1) { this.userName = dbUser; }
    public void setQuotaRscKeyToUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.notification.quota.QuotaResourceUsageData> dbRscKeyToUsageMap) {}
    public void setUserLocale(java.util.Locale locale) {}
}

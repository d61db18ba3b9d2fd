// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.notification;

public class EmailServiceQuotaNotificationData {
    public EmailServiceQuotaNotificationData() {}
    public EmailServiceQuotaNotificationData(java.lang.String dbUser, java.lang.String a1) {}
    public void setQuotaRscKeyToUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.notification.QuotaResourceUsageData> dbRscKeyToUsageMap) {}
    public void setUserLocale(java.util.Locale a0) {}
}

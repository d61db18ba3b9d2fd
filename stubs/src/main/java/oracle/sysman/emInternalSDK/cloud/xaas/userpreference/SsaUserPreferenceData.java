// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.userpreference;

public class SsaUserPreferenceData {
    public SsaUserPreferenceData() {}
    public SsaUserPreferenceData(java.lang.String a0) {}
    public java.lang.Object clone() { return null; }
    public java.lang.String getDefaultService() { return null; }
    public java.util.List<java.lang.String> getEmailIds() { return new java.util.ArrayList<>(); }
    public int getFirstNotificationDays() { return 0; }
    public java.lang.Float getQuotaThresholdValue() { return null; }
    public java.lang.Float getQuotaWarnThresholdValue() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> getRequestStatusForWhichNotificationsAreEnabled() { return new java.util.ArrayList<>(); }
    public int getSecondNotificationDays() { return 0; }
    public java.util.Locale getUserLocale() { return null; }
    public boolean isInstanceExpiryNotificationEnabled() { return false; }
    public boolean isQuotaNotificationEnabled() { return false; }
    public boolean isRequestStatusChangeNotificationEnabled() { return false; }
    public void setDefaultService(java.lang.String newService) {}
    public void setEmailIds(java.util.List<java.lang.String> a0) {}
    public void setFirstNotificationDays(java.lang.Object firstNotificationDays) {}
    public void setInstanceExpiryNotificationEnabled(java.lang.Object instanceExpiryNotificationEnabled) {}
    public void setQuotaNotificationEnabled(java.lang.Object quotaNotificationEnabled) {}
    public void setQuotaThresholdValue(float a0) {}
    public void setRequestStatusChangeNotificationEnabled(java.lang.Object requestStatusChangeNotificationEnabled) {}
    public void setRequestStatusForWhichNotificationsAreEnabled(java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> requestStatusForWhichNotificationsAreEnabled) {}
    public void setSecondNotificationDays(java.lang.Object secondNotificationDays) {}
    public void setUserLocale(java.util.Locale a0) {}
}

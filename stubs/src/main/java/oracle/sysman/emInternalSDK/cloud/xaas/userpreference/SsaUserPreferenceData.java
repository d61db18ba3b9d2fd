// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (and the user it is made for, whose locale starts as the execution context's, as the platform gives a new user the session's) and gives them back, clone answers a copy of them, and it does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.userpreference;

public class SsaUserPreferenceData implements java.lang.Cloneable {
    private java.lang.String defaultService;
    private java.util.List<java.lang.String> emailIds = new java.util.ArrayList<>();
    private java.lang.Object m_firstNotificationDays;
    private java.lang.Object m_instanceExpiryNotificationEnabled;
    private java.lang.Object m_quotaNotificationEnabled;
    private java.lang.Object m_requestStatusChangeNotificationEnabled;
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> m_requestStatusForWhichNotificationsAreEnabled = new java.util.ArrayList<>();
    private java.lang.Object m_secondNotificationDays;
    private java.util.Locale userLocale;
    private java.lang.Float quotaThresholdValue;
    private java.lang.String user;
    public SsaUserPreferenceData() {}
    public SsaUserPreferenceData(java.lang.String user) { this.user = user; this.userLocale = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale(); }
    public java.lang.String getUser() { return user; }
    public java.lang.Object clone() {
        try {
            SsaUserPreferenceData copy = (SsaUserPreferenceData) super.clone();
            if (emailIds != null) copy.emailIds = new java.util.ArrayList<>(emailIds);
            if (m_requestStatusForWhichNotificationsAreEnabled != null) copy.m_requestStatusForWhichNotificationsAreEnabled = new java.util.ArrayList<>(m_requestStatusForWhichNotificationsAreEnabled);
            return copy;
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
    public java.lang.String getDefaultService() { return defaultService; }
    public java.util.List<java.lang.String> getEmailIds() { return emailIds; }
    public int getFirstNotificationDays() { return m_firstNotificationDays == null ? 0 : ((java.lang.Number) m_firstNotificationDays).intValue(); }
    public java.lang.Float getQuotaThresholdValue() { return quotaThresholdValue; }
    public java.lang.Float getQuotaWarnThresholdValue() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> getRequestStatusForWhichNotificationsAreEnabled() { return m_requestStatusForWhichNotificationsAreEnabled; }
    public int getSecondNotificationDays() { return m_secondNotificationDays == null ? 0 : ((java.lang.Number) m_secondNotificationDays).intValue(); }
    public java.util.Locale getUserLocale() { return userLocale; }
    public boolean isInstanceExpiryNotificationEnabled() { return java.lang.Boolean.TRUE.equals(m_instanceExpiryNotificationEnabled); }
    public boolean isQuotaNotificationEnabled() { return java.lang.Boolean.TRUE.equals(m_quotaNotificationEnabled); }
    public boolean isRequestStatusChangeNotificationEnabled() { return java.lang.Boolean.TRUE.equals(m_requestStatusChangeNotificationEnabled); }
    public void setDefaultService(java.lang.String newService) { this.defaultService = newService; }
    public void setEmailIds(java.util.List<java.lang.String> emailIds) { this.emailIds = emailIds; }
    public void setFirstNotificationDays(java.lang.Object firstNotificationDays) { this.m_firstNotificationDays = firstNotificationDays; }
    public void setInstanceExpiryNotificationEnabled(java.lang.Object instanceExpiryNotificationEnabled) { this.m_instanceExpiryNotificationEnabled = instanceExpiryNotificationEnabled; }
    public void setQuotaNotificationEnabled(java.lang.Object quotaNotificationEnabled) { this.m_quotaNotificationEnabled = quotaNotificationEnabled; }
    public void setQuotaThresholdValue(float quotaThresholdValue) { this.quotaThresholdValue = quotaThresholdValue; }
    public void setRequestStatusChangeNotificationEnabled(java.lang.Object requestStatusChangeNotificationEnabled) { this.m_requestStatusChangeNotificationEnabled = requestStatusChangeNotificationEnabled; }
    public void setRequestStatusForWhichNotificationsAreEnabled(java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> requestStatusForWhichNotificationsAreEnabled) { this.m_requestStatusForWhichNotificationsAreEnabled = requestStatusForWhichNotificationsAreEnabled; }
    public void setSecondNotificationDays(java.lang.Object secondNotificationDays) { this.m_secondNotificationDays = secondNotificationDays; }
    public void setUserLocale(java.util.Locale userLocale) { this.userLocale = userLocale; }
}

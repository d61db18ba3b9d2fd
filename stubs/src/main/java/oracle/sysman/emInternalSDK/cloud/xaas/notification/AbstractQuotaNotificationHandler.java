// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.notification;

public class AbstractQuotaNotificationHandler {
    public AbstractQuotaNotificationHandler() {}
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceQuotaNotificationData>> fetchEmailNotificationsData(oracle.sysman.emInternalSDK.cloud.xaas.Context context) throws oracle.sysman.emInternalSDK.cloud.exception.CloudException { return new java.util.HashMap<>(); }
    public java.lang.String getAppModuleClassName() { return null; }
    public oracle.sysman.emInternalSDK.cloud.xaas.Context.ContextType getContextType() { return new oracle.sysman.emInternalSDK.cloud.xaas.Context.ContextType(); }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDescription() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getTaskflowRef() { return null; }
    public boolean recognize(java.lang.Object object) { return false; }
}

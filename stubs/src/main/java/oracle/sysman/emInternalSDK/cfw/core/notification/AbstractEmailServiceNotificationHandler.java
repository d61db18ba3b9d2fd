// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.notification;

public class AbstractEmailServiceNotificationHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractEmailServiceNotificationHandler() {}
    public java.lang.String buildNotificationMsgBody(java.util.List<oracle.sysman.emInternalSDK.cfw.core.notification.CfwEmailServiceNotificationData> serviceNotificationDataList, oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotificationTypes serviceNotificationType) throws oracle.sysman.emInternalSDK.cfw.core.CfwException { return null; }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.notification.CfwEmailServiceNotificationData>> fetchEmailNotificationsData(oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotificationTypes type, java.lang.String serviceFamily) { return new java.util.HashMap<>(); }
    public java.lang.String fetchSvcInst(oracle.sysman.emInternalSDK.cfw.core.notification.request.CfwEmailServiceRequestNotificationData reqData) { return null; }
}

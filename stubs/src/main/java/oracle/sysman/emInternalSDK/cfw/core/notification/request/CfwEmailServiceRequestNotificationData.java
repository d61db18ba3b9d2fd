// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.notification.request;

public class CfwEmailServiceRequestNotificationData {
    protected java.lang.String userName;
    public CfwEmailServiceRequestNotificationData() {}
    public java.lang.String getLifeCycleName() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus getRequestStatus() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.notification.request.ServiceType getServiceType() { return new oracle.sysman.emInternalSDK.cfw.core.notification.request.ServiceType(); }
    public java.lang.String getUserName() { return userName; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (a service type that keeps nothing until one is set), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.notification.request;

public class CfwEmailServiceRequestNotificationData {
    protected java.lang.String userName;
    private java.lang.String lifeCycleName;
    private oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus requestStatus;
    private oracle.sysman.emInternalSDK.cfw.core.notification.request.ServiceType serviceType = new oracle.sysman.emInternalSDK.cfw.core.notification.request.ServiceType();
    public CfwEmailServiceRequestNotificationData() {}
    public java.lang.String getLifeCycleName() { return lifeCycleName; }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus getRequestStatus() { return requestStatus; }
    public oracle.sysman.emInternalSDK.cfw.core.notification.request.ServiceType getServiceType() { return serviceType; }
    public java.lang.String getUserName() { return userName; }
    public void setLifeCycleName(java.lang.String lifeCycleName) { this.lifeCycleName = lifeCycleName; }
    public void setRequestStatus(oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus requestStatus) { this.requestStatus = requestStatus; }
    public void setServiceType(oracle.sysman.emInternalSDK.cfw.core.notification.request.ServiceType serviceType) { this.serviceType = serviceType; }
    public void setUserName(java.lang.String userName) { this.userName = userName; }
}

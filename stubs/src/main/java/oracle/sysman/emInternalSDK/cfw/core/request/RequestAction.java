// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and service type it is made with (the request manager's) and answers them (the service type as one of that internal name) and its display data carrying its name as display name, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestAction {
    private java.lang.String name;
    java.lang.String serviceType;
    public RequestAction() {}
    RequestAction(java.lang.String serviceType, java.lang.String name) { this.serviceType = serviceType; this.name = name; }
    public oracle.sysman.emInternalSDK.cfw.core.request.ActionDisplayData getActionDisplayData() { return new oracle.sysman.emInternalSDK.cfw.core.request.ActionDisplayData(new oracle.sysman.emInternalSDK.cfw.core.request.DisplayName(name)); }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.cfw.core.request.ServiceType getServiceType() { return new oracle.sysman.emInternalSDK.cfw.core.request.ServiceType(serviceType); }
}

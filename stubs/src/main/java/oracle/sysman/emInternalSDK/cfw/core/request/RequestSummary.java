// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestSummary {
    public RequestSummary() {}
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary getAction() { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestLifeTime getLifeTime() { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestLifeTime(); }
    public java.lang.String getName() { return null; }
    public java.lang.Integer getRequestId() { return null; }
    public java.lang.String getServiceFamily() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus getStatus() { return null; }
}

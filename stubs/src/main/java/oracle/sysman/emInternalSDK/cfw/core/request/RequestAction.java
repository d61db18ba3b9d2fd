// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestAction {
    public RequestAction() {}
    public oracle.sysman.emInternalSDK.cfw.core.request.ActionDisplayData getActionDisplayData() { return new oracle.sysman.emInternalSDK.cfw.core.request.ActionDisplayData(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.request.ServiceType getServiceType() { return new oracle.sysman.emInternalSDK.cfw.core.request.ServiceType(); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceinstance.serviceaction;

public class ServiceInstanceActionContext {
    public ServiceInstanceActionContext() {}
    public oracle.sysman.emInternalSDK.cfw.core.serviceinstance.serviceaction.OperationDetails getOperationDetails() { return new oracle.sysman.emInternalSDK.cfw.core.serviceinstance.serviceaction.OperationDetails(); }
    public void setSource(java.lang.String a0) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceinstance.handler;

public class AbstractServiceInstanceActionHandler {
    public AbstractServiceInstanceActionHandler() {}
    public java.lang.String getConfigRegionId(oracle.sysman.emInternalSDK.cfw.core.serviceinstance.serviceaction.ServiceInstanceActionContext batchOpContext) { return null; }
}

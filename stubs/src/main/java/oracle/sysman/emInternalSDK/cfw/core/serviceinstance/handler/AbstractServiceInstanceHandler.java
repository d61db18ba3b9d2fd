// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceinstance.handler;

public class AbstractServiceInstanceHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractServiceInstanceHandler() {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getServiceAttributes(java.lang.String serviceInstanceType, java.lang.String serviceInstanceName) throws oracle.sysman.emInternalSDK.cfw.core.CfwException { return new java.util.HashMap<>(); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.action;

public class CfwActionManager extends oracle.sysman.emInternalSDK.cfw.core.resourceprovider.action.ResourceProviderActionManager {
    public CfwActionManager() {}
    public java.lang.Object createContext(java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.EntityIdentifier> serviceInstancesIdentifiers, oracle.sysman.emInternalSDK.cfw.core.action.CfwAction action) { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.action.CfwAction getAction(java.lang.String batchOpServiceType, java.lang.Object a1, java.lang.String a2) { return new oracle.sysman.emInternalSDK.cfw.core.action.CfwAction(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.action.CfwActionStatus> submitAction(oracle.sysman.emInternalSDK.cfw.core.serviceinstance.serviceaction.ServiceInstanceActionContext actionContext) { return new java.util.HashMap<>(); }
}

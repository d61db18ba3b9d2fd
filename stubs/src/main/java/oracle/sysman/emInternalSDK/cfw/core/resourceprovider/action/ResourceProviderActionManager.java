// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.action;

public class ResourceProviderActionManager extends oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.action.AdapterActionManager {
    public ResourceProviderActionManager() {}
    public void registerTargets(java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> targetToRegister, long executionId, java.lang.String a2) {}
}

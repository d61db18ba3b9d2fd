// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.action;

public class AdapterActionManager {
    public AdapterActionManager() {}
    public oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.ProvisionedResources getProvisionedResources(long executionId) { return new oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.ProvisionedResources(); }
}

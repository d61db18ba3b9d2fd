// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine;

public class ProvisionedResources {
    public ProvisionedResources() {}
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.network.Network>> getNetworkForCluster() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.storage.Storage>> getStorageForCluster() { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.VirtualMachine> getVirtualMachines() { return new java.util.ArrayList<>(); }
}

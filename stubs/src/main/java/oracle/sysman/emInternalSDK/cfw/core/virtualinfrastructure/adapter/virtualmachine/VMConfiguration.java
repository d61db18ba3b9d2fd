// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine;

public class VMConfiguration {
    public VMConfiguration() {}
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.network.Network>> getNetworks() { return new java.util.HashMap<>(); }
    public void setStorages(java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.storage.Storage>> storages) {}
}

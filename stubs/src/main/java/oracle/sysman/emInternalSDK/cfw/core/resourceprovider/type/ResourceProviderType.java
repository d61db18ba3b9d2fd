// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type;

public class ResourceProviderType {
    public ResourceProviderType() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential>> getCredentials() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ExistingTargetFilters getExistingTargetFilters() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ExistingTargetFilters(); }
    public java.lang.String getInstanceTargetType() { return null; }
    public java.util.List<java.lang.String> getMemberTargetTypes() { return new java.util.ArrayList<>(); }
    public java.lang.String getParentTargetType() { return null; }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint>> getPlacementConstraints() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.Summary getSummary() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.Summary(); }
    public boolean isCreateAllowed() { return false; }
    public boolean isInfrastructure() { return false; }
}

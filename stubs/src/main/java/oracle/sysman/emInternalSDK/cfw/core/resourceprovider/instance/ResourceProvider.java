// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance;

public class ResourceProvider {
    public ResourceProvider() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential> getCredentials() { return new java.util.ArrayList<>(); }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getMemberTargetType() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getMembers() { return new java.util.ArrayList<>(); }
    public java.lang.Long getParentRsrcProvId() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint> getPlacementConstraints() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Role> getRoles() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary getSummary() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary(); }
    public java.lang.Object getVMAdapter() { return null; }
}

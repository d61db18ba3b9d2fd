// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work but for keeping the target type it is made for (getInstanceTargetType) and answering the parent type of a pool: every type other than the PaaS zone (self_service_zone) has that zone as parent, as 125's accessors create pools under a zone; the zone has none; the type's own credentials and placement constraints (the platform's type metadata, not here) are none: an empty list under the null key, the entry 116's SsaDbPoolData reads.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type;

public class ResourceProviderType {
    private java.lang.String instanceTargetType;
    public ResourceProviderType() {}
    ResourceProviderType(java.lang.String instanceTargetType) { this.instanceTargetType = instanceTargetType; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential>> getCredentials() { return java.util.Collections.singletonMap(null, new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ExistingTargetFilters getExistingTargetFilters() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ExistingTargetFilters(); }
    public java.lang.String getInstanceTargetType() { return instanceTargetType; }
    public java.util.List<java.lang.String> getMemberTargetTypes() { return new java.util.ArrayList<>(); }
    public java.lang.String getParentTargetType() { return instanceTargetType == null || "self_service_zone".equals(instanceTargetType) ? null : "self_service_zone"; }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint>> getPlacementConstraints() { return java.util.Collections.singletonMap(null, new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.Summary getSummary() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.Summary(); }
    public boolean isCreateAllowed() { return false; }
    public boolean isInfrastructure() { return false; }
}

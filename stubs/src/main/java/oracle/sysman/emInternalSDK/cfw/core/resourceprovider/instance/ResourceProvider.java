// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work but for keeping, when made by its manager from a create operation, all that operation gives it (name, type, description, member target type, members and roles added, characteristics, credentials, placement constraints and parent provider's id), with an id of its own (numbered in creation order) and the GUID of the target it is registered as through EntityManager.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance;

public class ResourceProvider {
    private final oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary summary = new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary();
    private static final java.util.concurrent.atomic.AtomicLong s_ids = new java.util.concurrent.atomic.AtomicLong();
    private java.lang.String description;
    private java.lang.Long parentRsrcProvId;
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> members = new java.util.ArrayList<>();
    private java.lang.String memberTargetType;
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Role> roles = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> characteristics = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential> credentials = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint> placementConstraints = new java.util.ArrayList<>();
    public ResourceProvider() {}
    ResourceProvider(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation created) {
        summary.targetName = created.getTargetName();
        summary.targetType = created.getTargetType();
        summary.id = s_ids.incrementAndGet();
        description = created.description;
        parentRsrcProvId = created.parentRsrcProvId;
        if (created.getMembersAdded() != null) members.addAll(created.getMembersAdded());
        memberTargetType = created.memberTargetType;
        if (created.rolesAdded != null) for (java.lang.String role : created.rolesAdded) roles.add(new oracle.sysman.emInternalSDK.cfw.core.common.Role(role));
        if (created.getCharacteristics() != null) characteristics.addAll(created.getCharacteristics());
        if (created.getCredentials() != null) credentials.addAll(created.getCredentials());
        if (created.placementCnsts != null) placementConstraints.addAll(created.placementCnsts);
        summary.setDescription(description);
        oracle.sysman.emSDK.core.target.ManageableEntity target = new oracle.sysman.emSDK.core.target.ManageableEntity(summary.targetType, summary.targetName);
        new oracle.sysman.emSDK.core.target.EntityManager().promoteEntities(null, new oracle.sysman.emSDK.core.target.ManageableEntity[] {target});
        summary.targetGuid = target.getEntityGuid();
    }
    boolean is(java.lang.String name, java.lang.String type) { return java.util.Objects.equals(name, summary.targetName) && java.util.Objects.equals(type, summary.targetType); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return characteristics; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential> getCredentials() { return credentials; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getMemberTargetType() { return memberTargetType; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getMembers() { return members; }
    public java.lang.Long getParentRsrcProvId() { return parentRsrcProvId; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint> getPlacementConstraints() { return placementConstraints; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Role> getRoles() { return roles; }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary getSummary() { return summary; }
    public java.lang.Object getVMAdapter() { return null; }
}

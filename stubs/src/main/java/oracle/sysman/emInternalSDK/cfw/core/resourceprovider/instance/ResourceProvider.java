// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work but for keeping, when made by its manager from a create or add operation, all that operation gives it (name, type, description, display name, member target type, members and roles added, characteristics, credentials, placement constraints and parent provider's id), with an id of its own (numbered in creation order) and the GUID of the target it is registered as through EntityManager (the one registered already, for a provider added from an existing target), and taking what an update operation gives it (see update).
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
        update(created);
        oracle.sysman.emSDK.core.target.ManageableEntity target = oracle.sysman.emSDK.core.target.EntityManager.registered(summary.targetType, summary.targetName);
        if (target == null) {
            target = new oracle.sysman.emSDK.core.target.ManageableEntity(summary.targetType, summary.targetName);
            new oracle.sysman.emSDK.core.target.EntityManager().promoteEntities(null, new oracle.sysman.emSDK.core.target.ManageableEntity[] {target});
        }
        summary.targetGuid = target.getEntityGuid();
    }
    /** Takes what an operation gives: description (set on it or on its summary), display name (set on its summary), parent and member type where set; members and roles added and removed (by name and type, by name); characteristics and placement constraints in place of those of the same name; credentials, where it gives any, in place of those kept. */
    void update(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation op) {
        if (op.description != null || op.getSummary().getDescription() != null) summary.setDescription(description = op.description != null ? op.description : op.getSummary().getDescription());
        if (op.getSummary().getDisplayName() != null) summary.setDisplayName(op.getSummary().getDisplayName());
        if (op.parentRsrcProvId != null) parentRsrcProvId = op.parentRsrcProvId;
        if (op.memberTargetType != null) memberTargetType = op.memberTargetType;
        if (op.membersRemoved != null) for (oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo gone : op.membersRemoved) members.removeIf(m -> java.util.Objects.equals(m.getTargetName(), gone.getTargetName()) && java.util.Objects.equals(m.getTargetType(), gone.getTargetType()));
        if (op.getMembersAdded() != null) for (oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo added : op.getMembersAdded()) if (members.stream().noneMatch(m -> java.util.Objects.equals(m.getTargetName(), added.getTargetName()) && java.util.Objects.equals(m.getTargetType(), added.getTargetType()))) members.add(added);
        if (op.rolesRemoved != null) roles.removeIf(r -> op.rolesRemoved.contains(r.getDisplayName()));
        if (op.rolesAdded != null) for (java.lang.String role : op.rolesAdded) if (roles.stream().noneMatch(r -> role.equals(r.getDisplayName()))) roles.add(new oracle.sysman.emInternalSDK.cfw.core.common.Role(role));
        if (op.getCharacteristics() != null) for (oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic c : op.getCharacteristics()) { characteristics.removeIf(k -> java.util.Objects.equals(k.getSummary().getName(), c.getSummary().getName())); characteristics.add(c); }
        if (op.getCredentials() != null && !op.getCredentials().isEmpty()) credentials = new java.util.ArrayList<>(op.getCredentials());
        if (op.placementCnsts != null) for (oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint pc : op.placementCnsts) { placementConstraints.removeIf(k -> java.util.Objects.equals(k.getValueHolder().getValueDescriptor().getName(), pc.getValueHolder().getValueDescriptor().getName())); placementConstraints.add(pc); }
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

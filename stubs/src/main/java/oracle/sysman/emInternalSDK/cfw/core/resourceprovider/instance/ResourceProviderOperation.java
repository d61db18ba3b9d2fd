// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance;

public class ResourceProviderOperation {
    private java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> m_membersAdded = new java.util.HashSet<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> characteristics = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential> credentials = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.cfw.core.common.OperationContext operationContext = new oracle.sysman.emInternalSDK.cfw.core.common.OperationContext();
    private java.util.List<oracle.sysman.emSDK.emd.dtd.TargetProperty> properties = new java.util.ArrayList<>();
    private java.lang.String targetType;
    java.lang.String description;
    java.lang.Long parentRsrcProvId;
    java.lang.String memberTargetType;
    java.util.Set<java.lang.String> rolesAdded = new java.util.HashSet<>();
    java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> membersRemoved;
    java.util.Set<java.lang.String> rolesRemoved;
    private final oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary summary = new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary();
    java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint> placementCnsts = new java.util.ArrayList<>();
    public ResourceProviderOperation() {}
    public ResourceProviderOperation(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider a0, oracle.sysman.emInternalSDK.cfw.core.common.OperationContext operationContext) { this.operationContext = operationContext; }
    private java.lang.String targetName;
    public ResourceProviderOperation(java.lang.String targetType, java.lang.String targetName, oracle.sysman.emInternalSDK.cfw.core.common.OperationContext operationContext) { this.targetType = targetType; this.targetName = targetName; this.operationContext = operationContext; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return characteristics; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential> getCredentials() { return credentials; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getMembers() { return new java.util.ArrayList<>(); }
    public java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getMembersAdded() { return m_membersAdded; }
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationContext getOperationContext() { return operationContext; }
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE getOperationType() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint> getPlacementConstraints() { return placementCnsts; }
    public java.util.List<oracle.sysman.emSDK.emd.dtd.TargetProperty> getProperties() { return properties; }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.Summary getSummary() { return summary; }
    public java.lang.String getTargetName() { return targetName; }

    public java.lang.String getTargetType() { return targetType; }
    public void setCharacteristics(java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> charList) { this.characteristics = charList; }
    public void setCredentials(java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential> credentials) { this.credentials = credentials; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setMemberTargetType(java.lang.String memberTargetType) { this.memberTargetType = memberTargetType; }
    public void setMembersAdded(java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> childMembers) { this.m_membersAdded = childMembers; }
    public void setMembersRemoved(java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> childMembers) { this.membersRemoved = childMembers; }
    public void setOperationContext(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext operationContext) { this.operationContext = operationContext; }
    public void setParentRsrcProvId(java.lang.Long parentRsrcProvId) { this.parentRsrcProvId = parentRsrcProvId; }
    public void setPlacementCnsts(java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint> placementCnsts) { this.placementCnsts = placementCnsts; }
    public void setProperties(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetProperty> targetPropertyList) { this.properties = targetPropertyList; }
    public void setRolesAdded(java.util.Set<java.lang.String> rolesToAdd) { this.rolesAdded = rolesToAdd; }
    public void setRolesRemoved(java.util.Set<java.lang.String> rolesToRemove) { this.rolesRemoved = rolesToRemove; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}

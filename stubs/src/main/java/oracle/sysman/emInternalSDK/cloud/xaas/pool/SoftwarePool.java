// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back (the id set on it for its manager; toMap answers them by name), and takes an update of its manager: a description, constraints, properties and members to add and remove; it does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePool extends oracle.sysman.emInternalSDK.cloud.xaas.Renderable {
    private java.lang.String description;
    private java.lang.String name;
    private java.lang.String targetType;
    private java.lang.String paasZone;
    private java.util.List<java.lang.String> members = new java.util.ArrayList<>();
    private java.util.Map<java.lang.String, java.lang.String> constraints = new java.util.HashMap<>();
    private java.util.Map<java.lang.String, java.lang.String> filters = new java.util.HashMap<>();
    private java.util.Map<java.lang.String, java.lang.String> properties = new java.util.HashMap<>();
    java.lang.String id;
    public SoftwarePool() {}
    public SoftwarePool(java.lang.String poolName, java.lang.String description, java.lang.String poolTargetType, java.util.List<java.lang.String> addMembersList, java.util.Map<java.lang.String, java.lang.String> constraintsMap, java.util.Map<java.lang.String, java.lang.String> propertiesMap) { this.name = poolName; this.description = description; this.targetType = poolTargetType; this.members = addMembersList; this.constraints = constraintsMap; this.properties = propertiesMap; }
    public SoftwarePool(java.lang.String name, java.lang.String description, java.lang.String type, java.lang.String paasZoneName, java.util.List<java.lang.String> poolMembers, java.util.Map<java.lang.String, java.lang.String> constraintNameValueMap, java.util.Map<java.lang.String, java.lang.String> filterNameDispValueMap, java.util.Map<java.lang.String, java.lang.String> properties) { this.name = name; this.description = description; this.targetType = type; this.paasZone = paasZoneName; this.members = poolMembers; this.constraints = constraintNameValueMap; this.filters = filterNameDispValueMap; this.properties = properties; }
    public java.util.Map<java.lang.String, java.lang.String> getConstraints() { return constraints; }
    public java.lang.String getDescription() { return description; }
    public java.util.Map<java.lang.String, java.lang.String> getFilters() { return filters; }
    public java.util.List<java.lang.String> getMembers() { return members; }
    public java.lang.String getName() { return name; }
    public java.lang.String getPaasZone() { return paasZone; }
    public java.util.Map<java.lang.String, java.lang.String> getProperties() { return properties; }
    public java.lang.String getTargetType() { return targetType; }
    public void setId(java.lang.String poolId) { id = poolId; }
    @Override
    public java.util.Map<java.lang.String, java.lang.String> toMap(java.util.Locale locale) {
        java.util.Map<java.lang.String, java.lang.String> map = new java.util.LinkedHashMap<>();
        map.put("name", name);
        map.put("description", description);
        map.put("targetType", targetType);
        map.put("paasZone", paasZone);
        map.put("members", java.lang.String.valueOf(members));
        map.put("constraints", java.lang.String.valueOf(constraints));
        map.put("filters", java.lang.String.valueOf(filters));
        map.put("properties", java.lang.String.valueOf(properties));
        return map;
    }
    void update(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool change, java.util.List<java.lang.String> removeMembers) {
        if (change.description != null) description = change.description;
        constraints = merged(constraints, change.constraints);
        properties = merged(properties, change.properties);
        java.util.List<java.lang.String> kept = new java.util.ArrayList<>();
        if (members != null) kept.addAll(members);
        if (removeMembers != null) kept.removeAll(removeMembers);
        if (change.members != null) for (java.lang.String member : change.members) if (!kept.contains(member)) kept.add(member);
        members = kept;
    }
    private static java.util.Map<java.lang.String, java.lang.String> merged(java.util.Map<java.lang.String, java.lang.String> kept, java.util.Map<java.lang.String, java.lang.String> change) {
        java.util.Map<java.lang.String, java.lang.String> result = new java.util.HashMap<>();
        if (kept != null) result.putAll(kept);
        if (change != null) result.putAll(change);
        return result;
    }
}

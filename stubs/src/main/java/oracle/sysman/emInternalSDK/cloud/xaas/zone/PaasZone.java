// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name, description, member type, members, credential name, roles and constraints it is made with and the guid it is given, and answers them by name (toMap; constraints by their names).
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZone extends oracle.sysman.emInternalSDK.cloud.xaas.Renderable {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String guid;
    java.lang.String memberType;
    java.util.List<java.lang.String> members = new java.util.ArrayList<>();
    java.lang.String hostCredName;
    java.util.List<java.lang.String> roles = new java.util.ArrayList<>();
    java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint> constraints = new java.util.ArrayList<>();
    public PaasZone() {}
    @SuppressWarnings("unchecked")
    public PaasZone(java.lang.Object resourceProviderName, java.lang.Object resourceProviderDescription, java.lang.String resourceProviderMemberType, java.util.List<java.lang.String> zonemembers, java.lang.Object namedCred, java.lang.Object rolesList, java.lang.Object constraints) {
        this.name = resourceProviderName == null ? null : resourceProviderName.toString();
        this.description = resourceProviderDescription == null ? null : resourceProviderDescription.toString();
        this.memberType = resourceProviderMemberType;
        this.members = zonemembers;
        this.hostCredName = namedCred == null ? null : namedCred.toString();
        this.roles = (java.util.List<java.lang.String>) rolesList;
        this.constraints = (java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint>) constraints;
    }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint> getConstraints() { return constraints; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getHostCredName() { return hostCredName; }
    public java.lang.String getMemberType() { return memberType; }
    public java.util.List<java.lang.String> getMembers() { return members; }
    public java.lang.String getName() { return name; }
    public java.util.List<java.lang.String> getRoles() { return roles; }
    public java.lang.String getType() { return null; }
    public void setGuid(java.lang.String guid) { this.guid = guid; }
    @Override
    public java.util.Map<java.lang.String, java.lang.String> toMap(java.util.Locale locale) {
        java.util.Map<java.lang.String, java.lang.String> constraintValues = new java.util.LinkedHashMap<>();
        if (constraints != null) for (oracle.sysman.emInternalSDK.cloud.xaas.Constraint constraint : constraints) constraintValues.put(constraint.getName(), java.lang.String.valueOf(constraint.getValue()));
        java.util.Map<java.lang.String, java.lang.String> map = new java.util.LinkedHashMap<>();
        map.put("name", name);
        map.put("description", description);
        map.put("guid", guid);
        map.put("memberType", memberType);
        map.put("members", java.lang.String.valueOf(members));
        map.put("hostCredName", hostCredName);
        map.put("roles", java.lang.String.valueOf(roles));
        map.put("constraints", constraintValues.toString());
        return map;
    }
    void update(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone change, java.util.List<java.lang.String> removeMembers, java.util.List<java.lang.String> removeRoles) {
        if (change.description != null) description = change.description;
        if (change.hostCredName != null) hostCredName = change.hostCredName;
        if (change.constraints != null) constraints = change.constraints;
        members = merged(members, change.members, removeMembers);
        roles = merged(roles, change.roles, removeRoles);
    }
    private static java.util.List<java.lang.String> merged(java.util.List<java.lang.String> kept, java.util.List<java.lang.String> add, java.util.List<java.lang.String> remove) {
        java.util.List<java.lang.String> result = new java.util.ArrayList<>();
        if (kept != null) result.addAll(kept);
        if (remove != null) result.removeAll(remove);
        if (add != null) for (java.lang.String item : add) if (!result.contains(item)) result.add(item);
        return result;
    }
}

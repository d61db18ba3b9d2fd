// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePool extends oracle.sysman.emInternalSDK.cloud.xaas.Renderable {
    private java.lang.String description;
    private java.lang.String name;
    public SoftwarePool() {}
    public SoftwarePool(java.lang.String poolName, java.lang.String description, java.lang.String poolTargetType, java.util.List<java.lang.String> addMembersList, java.util.Map<java.lang.String, java.lang.String> constraintsMap, java.util.Map<java.lang.String, java.lang.String> propertiesMap) { this.description = description; }
    public SoftwarePool(java.lang.String name, java.lang.String description, java.lang.String type, java.lang.String paasZoneName, java.util.List<java.lang.String> poolMembers, java.util.Map<java.lang.String, java.lang.String> constraintNameValueMap, java.util.Map<java.lang.String, java.lang.String> filterNameDispValueMap, java.util.Map<java.lang.String, java.lang.String> a7) { this.name = name; this.description = description; }
    public java.util.Map<java.lang.String, java.lang.String> getConstraints() { return new java.util.HashMap<>(); }
    public java.lang.String getDescription() { return description; }
    public java.util.Map<java.lang.String, java.lang.String> getFilters() { return new java.util.HashMap<>(); }
    public java.util.List<java.lang.String> getMembers() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return name; }
    public java.lang.String getPaasZone() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getProperties() { return new java.util.HashMap<>(); }
    public java.lang.String getTargetType() { return null; }
    public void setId(java.lang.String poolId) {}
}

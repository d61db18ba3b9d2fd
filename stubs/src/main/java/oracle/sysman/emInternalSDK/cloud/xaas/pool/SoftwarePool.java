// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePool extends oracle.sysman.emInternalSDK.cloud.xaas.Renderable {
    public SoftwarePool() {}
    public SoftwarePool(java.lang.String poolName, java.lang.String description, java.lang.String poolTargetType, java.util.List<java.lang.String> addMembersList, java.util.Map<java.lang.String, java.lang.String> constraintsMap, java.util.Map<java.lang.String, java.lang.String> propertiesMap) {}
    public SoftwarePool(java.lang.String name, java.lang.String description, java.lang.String type, java.lang.String paasZoneName, java.util.List<java.lang.String> poolMembers, java.util.Map<java.lang.String, java.lang.String> constraintNameValueMap, java.util.Map<java.lang.String, java.lang.String> filterNameDispValueMap, java.util.Map<java.lang.String, java.lang.String> a7) {}
    public java.util.Map<java.lang.String, java.lang.String> getConstraints() { return new java.util.HashMap<>(); }
    public java.lang.String getDescription() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getFilters() { return new java.util.HashMap<>(); }
    public java.util.List<java.lang.String> getMembers() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getPaasZone() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getProperties() { return new java.util.HashMap<>(); }
    public java.lang.String getTargetType() { return null; }
    public void setId(java.lang.String poolId) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.capacity;

public class EntityResourceUsageData {
    public EntityResourceUsageData() {}
    public EntityResourceUsageData(java.lang.String entityName, java.lang.String entityType) {}
    public java.lang.String getEntityName() { return null; }
    public java.lang.String getEntityType() { return null; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData> getResourceUsageMap() { return new java.util.HashMap<>(); }
    public void setResourceUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData> ssaResourceUsageMap) {}
}

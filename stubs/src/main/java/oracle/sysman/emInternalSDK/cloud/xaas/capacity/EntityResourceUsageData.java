// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.sysman.emInternalSDK.cloud.xaas.capacity;

/** The resource usage of one pool member. */
public class EntityResourceUsageData {
    private java.lang.String entityName;
    private java.lang.String entityType;
    private java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData> resourceUsageMap;

    public EntityResourceUsageData() {}
    public EntityResourceUsageData(java.lang.String entityName, java.lang.String entityType) {
        this.entityName = entityName;
        this.entityType = entityType;
    }
    public java.lang.String getEntityName() { return entityName; }
    public java.lang.String getEntityType() { return entityType; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData> getResourceUsageMap() { return resourceUsageMap; }
    public void setResourceUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData> resourceUsageMap) { this.resourceUsageMap = resourceUsageMap; }
}

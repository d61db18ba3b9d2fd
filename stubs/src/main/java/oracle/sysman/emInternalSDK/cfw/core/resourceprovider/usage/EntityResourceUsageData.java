// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage;

public class EntityResourceUsageData {
    private java.lang.String entityName;
    private java.lang.String entityType;
    private java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData> resourceUsageMap = new java.util.HashMap<>();
    public EntityResourceUsageData() {}
    public EntityResourceUsageData(java.lang.String name, java.lang.String type) { this.entityName = name; this.entityType = type; }
    public java.lang.String getEntityName() { return entityName; }
    public java.lang.String getEntityType() { return entityType; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData> getResourceUsageMap() { return resourceUsageMap; }
    public void setResourceUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData> rscUsageMap) { this.resourceUsageMap = rscUsageMap; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage;

public class EntityResourceUsageData {
    public EntityResourceUsageData() {}
    public EntityResourceUsageData(java.lang.String name, java.lang.String type) {}
    public java.lang.String getEntityName() { return null; }
    public java.lang.String getEntityType() { return null; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData> getResourceUsageMap() { return new java.util.HashMap<>(); }
    public void setResourceUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData> rscUsageMap) {}
}

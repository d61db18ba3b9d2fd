// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage;

public class ResourceProviderUsageData {
    public ResourceProviderUsageData() {}
    public ResourceProviderUsageData(java.lang.String poolTargetName, java.lang.String poolTargetType) {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData> getResourceProviderUsageMap() { return new java.util.HashMap<>(); }
    public void setResourceProviderUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData> memberMap) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage;

public class ResourceProviderUsageData {
    private java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData> resourceProviderUsageMap = new java.util.HashMap<>();
    public ResourceProviderUsageData() {}
    public ResourceProviderUsageData(java.lang.String poolTargetName, java.lang.String poolTargetType) {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData> getResourceProviderUsageMap() { return resourceProviderUsageMap; }
    public void setResourceProviderUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData> memberMap) { this.resourceProviderUsageMap = memberMap; }
}

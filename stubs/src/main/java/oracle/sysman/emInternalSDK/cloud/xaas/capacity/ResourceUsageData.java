// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.capacity;

public class ResourceUsageData {
    public ResourceUsageData() {}
    public ResourceUsageData(java.lang.String resourceName, java.lang.String resourceThreshold, java.lang.String resourceUsed, java.lang.String resourceUnit) {}
    public oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceDisplayName getResourceDisplayName() { return new oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceDisplayName(); }
    public java.lang.String getResourceThreshold() { return null; }
    public java.lang.String getResourceUnit() { return null; }
    public java.lang.String getResourceUsed() { return null; }
    public void setResourceDisplayName(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString resourceDisplayName) {}
}

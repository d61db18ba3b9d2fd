// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.sysman.emInternalSDK.cloud.xaas.capacity;

/** The usage of one resource of a pool member against its threshold. */
public class ResourceUsageData {
    private java.lang.String resourceName;
    private java.lang.String resourceThreshold;
    private java.lang.String resourceUsed;
    private java.lang.String resourceUnit;
    private oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString resourceDisplayName;

    public ResourceUsageData() {}
    public ResourceUsageData(java.lang.String resourceName, java.lang.String resourceThreshold, java.lang.String resourceUsed, java.lang.String resourceUnit) {
        this.resourceName = resourceName;
        this.resourceThreshold = resourceThreshold;
        this.resourceUsed = resourceUsed;
        this.resourceUnit = resourceUnit;
    }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getResourceDisplayName() { return resourceDisplayName; }
    public java.lang.String getResourceThreshold() { return resourceThreshold; }
    public java.lang.String getResourceUnit() { return resourceUnit; }
    public java.lang.String getResourceUsed() { return resourceUsed; }
    public void setResourceDisplayName(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString resourceDisplayName) { this.resourceDisplayName = resourceDisplayName; }
}

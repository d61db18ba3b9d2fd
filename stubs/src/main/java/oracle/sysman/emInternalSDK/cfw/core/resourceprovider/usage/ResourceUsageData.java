// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage;

public class ResourceUsageData {
    private java.lang.String resourceName;
    private java.lang.String resourceThreshold;
    private java.lang.String resourceUnit;
    private java.lang.Object resourceDisplayName;
    private java.lang.String resourceUsed;
    public ResourceUsageData() {}
    public ResourceUsageData(java.lang.String name, java.lang.String th, java.lang.String used, java.lang.String unit) { this.resourceName = name; this.resourceThreshold = th; this.resourceUnit = unit; }
    public java.lang.Object getResourceDisplayName() { return resourceDisplayName; }
    public java.lang.String getResourceName() { return resourceName; }
    public java.lang.String getResourceThreshold() { return resourceThreshold; }
    public java.lang.String getResourceUnit() { return resourceUnit; }
    public java.lang.String getResourceUsed() { return resourceUsed; }
    public void setResourceDisplayName(java.lang.Object resourceDisplayName) { this.resourceDisplayName = resourceDisplayName; }
    public void setResourceUsed(java.lang.String resourceUsed) { this.resourceUsed = resourceUsed; }
}

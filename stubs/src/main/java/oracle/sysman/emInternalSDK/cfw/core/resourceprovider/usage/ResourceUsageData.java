// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage;

public class ResourceUsageData {
    public ResourceUsageData() {}
    public ResourceUsageData(java.lang.String name, java.lang.String th, java.lang.String used, java.lang.String unit) {}
    public java.lang.Object getResourceDisplayName() { return null; }
    public java.lang.String getResourceName() { return null; }
    public java.lang.String getResourceThreshold() { return null; }
    public java.lang.String getResourceUnit() { return null; }
    public java.lang.String getResourceUsed() { return null; }
    public void setResourceDisplayName(java.lang.Object a0) {}
    public void setResourceUsed(java.lang.String a0) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPrereqResourceBundleHandler {
    private java.lang.String resourceBundleClass;
    private java.lang.String resourceBundleJarPath;
    private java.lang.String resourceBundleJarStr;
    public EMPrereqResourceBundleHandler() {}
    public java.lang.String getResourceBundleClass() { return resourceBundleClass; }
    public java.lang.String getResourceBundleJarPath() { return resourceBundleJarPath; }
    public java.lang.String getResourceBundleJarStr() { return resourceBundleJarStr; }
    public void setResourceBundleClass(java.lang.String resourceBundleClass) { this.resourceBundleClass = resourceBundleClass; }
    public void setResourceBundleJarPath(java.lang.String resourceBundleJarPath) { this.resourceBundleJarPath = resourceBundleJarPath; }
    public void setResourceBundleJarStr(java.lang.String resourceBundleJarStr) { this.resourceBundleJarStr = resourceBundleJarStr; }
}

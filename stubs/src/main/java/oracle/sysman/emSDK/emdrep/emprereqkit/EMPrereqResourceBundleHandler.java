// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPrereqResourceBundleHandler {
    public EMPrereqResourceBundleHandler() {}
    public java.lang.String getResourceBundleClass() { return null; }
    public java.lang.String getResourceBundleJarPath() { return null; }
    public java.lang.String getResourceBundleJarStr() { return null; }
    public void setResourceBundleClass(java.lang.String a0) {}
    public void setResourceBundleJarPath(java.lang.String a0) {}
    public void setResourceBundleJarStr(java.lang.String a0) {}
}

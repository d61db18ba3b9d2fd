// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CorePackageManager {
    public CorePackageManager() {}
    public CorePackageManager(oracle.sysman.emSDK.swb.drivers.core.CoreDriver m_driver) {}
    public java.lang.Object createPackage(long problemId, java.lang.String name, java.lang.String description) { return null; }
    public java.util.List generatePhysicalPackage(oracle.sysman.emSDK.swb.drivers.core.CorePackage diagPackage, int a1) { return new java.util.ArrayList<>(); }
    public java.lang.String getDefaultPackageName(java.util.List<java.lang.Long> problemIds) { return null; }
    public java.lang.Object getPackage(long packageId) { return null; }
    public void uploadPhysicalPackages(long a0, java.lang.String mosUserName, java.lang.String mosPassword, java.lang.String srNumber, java.lang.String repeaterUrl, java.util.List packageFiles) {}
}

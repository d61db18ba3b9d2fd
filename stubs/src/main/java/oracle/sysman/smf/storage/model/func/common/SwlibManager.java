// Stand-in for a class of the project's own package smf.storage.model.func.common (part 115) that is not in this source tree: it holds only the members this code uses; it answers the URN of a software library path as the library's component manager does; the rest does no real work.
package oracle.sysman.smf.storage.model.func.common;

public class SwlibManager {
    public SwlibManager() {}
    public SwlibManager(java.sql.Connection a0) {}
    public java.util.List<java.lang.String> getServerCodeLocations(java.lang.String host, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public java.lang.String getStorageCodeLocation() { return null; }
    public java.util.List<java.lang.String> getStorageSDKLocations(java.lang.String storageName, java.lang.String storageVendor) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.swlib.URN getURNForPath(java.lang.String path) { return oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager().getURNForPath(path); }
    public boolean isStorageSDKAvailable(java.lang.String storageHardwareName, java.lang.String vendorName) { return false; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class StorageSelectorParam {
    public StorageSelectorParam() {}
    public java.lang.String getStorageCategory() { return null; }
    public java.util.List<oracle.sysman.emSDK.swlib.storage.StoragePluginType> getStorageTypes() { return new java.util.ArrayList<>(); }
    public void setStorageLocation(oracle.sysman.emSDK.swlib.storage.StorageLocation a0) {}
}

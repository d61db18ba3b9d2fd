// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class StoragePlugin<T> extends oracle.sysman.swlib.spi.storage.AbstractStoragePlugin {
    public StoragePlugin() {}
    public java.lang.Iterable<java.lang.String> getAllStorageLocations() { return new java.util.ArrayList<>(); }
    public java.lang.String getDefaultStorageLocationName() { return null; }
    public java.lang.Object getDisplayName() { return null; }
    public java.lang.Object getID() { return null; }
    public oracle.sysman.emSDK.swlib.storage.StorageLocation getStorageLocation(java.lang.String locName) { return new oracle.sysman.emSDK.swlib.storage.StorageLocation(); }
    public oracle.sysman.emSDK.swlib.storage.StoragePluginType getType() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType(); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class StorageLocation extends oracle.sysman.swlib.spi.storage.AbstractStorageLocation {
    public StorageLocation() {}
    public java.lang.Object getID() { return null; }
    public java.lang.Object getStoragePluginType() { return null; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name it is made with and answers it, and does no other work.
package oracle.sysman.emSDK.swlib.storage;

public class StorageLocation extends oracle.sysman.swlib.spi.storage.AbstractStorageLocation {
    private java.lang.String name;
    public StorageLocation() {}
    public StorageLocation(java.lang.String name) { this.name = name; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getID() { return null; }
    public java.lang.Object getStoragePluginType() { return null; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except that it answers that writable storage is configured (the host here is taken to have its software library set up) and makes a new default writeable file set, which keeps the entries added to it, and a new read-only file set of the storage type and location given, which keeps them and the entries added to it.
package oracle.sysman.emSDK.swlib.storage;

public class StorageManager extends oracle.sysman.swlib.impl.storage.StorageManagerImpl {
    public StorageManager() {}
    public oracle.sysman.emSDK.swlib.storage.StoragePlugin getStoragePlugin(oracle.sysman.emSDK.swlib.storage.StoragePluginType m_storageType) { return new oracle.sysman.emSDK.swlib.storage.StoragePlugin<>(); }
    public boolean isWriteableStorageConfigured() { return true; }
    public oracle.sysman.emSDK.swlib.storage.WriteableFileSet newDefaultWriteableFileSet() { return new oracle.sysman.swlib.spi.storage.AbstractWriteableFileSet(); }
    public oracle.sysman.emSDK.swlib.storage.ReadOnlyFileSet newReadOnlyFileSet(oracle.sysman.emSDK.swlib.storage.StoragePluginType pt, java.lang.String extrConfig) { return new oracle.sysman.swlib.spi.storage.AbstractReadOnlyFileSet(pt, extrConfig); }
    public java.lang.Object newWriteableFileSet(oracle.sysman.emSDK.swlib.storage.StoragePluginType m_storagePluginType, java.lang.String m_locationName) { return null; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.storage;

public class StorageManagerImpl extends oracle.sysman.emInternalSDK.swlib.storage.StorageManagerExt {
    public StorageManagerImpl() {}
    public oracle.sysman.emSDK.swlib.storage.StoragePlugin getDefaultWriteableStoragePlugin() { return new oracle.sysman.emSDK.swlib.storage.StoragePlugin<>(); }
}

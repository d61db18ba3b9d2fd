// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class StorageManagerFactory {
    public StorageManagerFactory() {}
    public static oracle.sysman.emSDK.swlib.storage.StorageManagerFactory getInstance() { return new oracle.sysman.emSDK.swlib.storage.StorageManagerFactory(); }
    public oracle.sysman.emSDK.swlib.storage.StorageManager getStorageManager() { return new oracle.sysman.emSDK.swlib.storage.StorageManager(); }
}

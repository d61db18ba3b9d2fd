// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the storage manager it hands out is the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public class StorageManagerFactory {
    public StorageManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory(); }
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager getStorageManager() { return new oracle.sysman.vt.service.infrastructure.storage.impl.StorageManagerImpl(); }
}

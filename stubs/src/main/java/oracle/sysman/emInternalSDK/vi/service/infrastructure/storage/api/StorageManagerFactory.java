// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the manager it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api;

public class StorageManagerFactory {
    public StorageManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory instance() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager newStorageManager() { return new oracle.sysman.vi.service.infrastructure.storage.impl.StorageManagerImpl(); }
}

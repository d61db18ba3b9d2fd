// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the repository manager it hands out is the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api;

public class VtStorageRepositoryManagerFactory {
    public VtStorageRepositoryManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager getVtStorageRepositoryManager() { return new oracle.sysman.vt.service.infrastructure.repository.impl.VtStorageRepositoryManagerImpl(); }
}

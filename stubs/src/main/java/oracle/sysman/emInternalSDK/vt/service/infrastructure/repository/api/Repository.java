// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api;

public interface Repository {
    default long getAllocatedSize() { return 0; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly> getAssemblies() { return new java.util.ArrayList<>(); }
    default java.lang.String getDescription() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem getFileSystem() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso> getIsos() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.OvmEvent> getOvmEvents() { return new java.util.ArrayList<>(); }
    default long getPercentUsed() { return 0; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getPresentedServers() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.RepositoryExport> getRepositoryExports() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool getRepositoryPool() { return null; }
    default java.lang.String getResource() { return null; }
    default java.lang.String getSharePath() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer getStorageServer() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template> getTemplates() { return new java.util.ArrayList<>(); }
    default java.lang.String getUUID() { return null; }
    default long getUsedSize() { return 0; }
    default java.lang.String getVersion() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk> getVirtualDisks() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine> getVirtualMachines() { return new java.util.ArrayList<>(); }
    default boolean isEmpty() { return false; }
    default boolean isOwnedByOther() { return false; }
    default boolean isOwnedByYou() { return false; }
    default boolean isPresented() { return false; }
    default void setDescription(java.lang.String description) {}
    default void setName(java.lang.String name) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface FileSystem {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getAdminServers() { return new java.util.ArrayList<>(); }
    default java.lang.String getDescription() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer getFileServer() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType getFileSystemType() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getPath() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool getServerPool() { return null; }
    default java.lang.String getUUID() { return null; }
    default boolean hasRepository() { return false; }
    default boolean isPoolFileSystem() { return false; }
}

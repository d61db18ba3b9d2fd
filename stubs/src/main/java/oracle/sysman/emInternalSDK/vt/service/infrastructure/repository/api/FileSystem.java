// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api;

public class FileSystem {
    public FileSystem() {}
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.FileServer getFileServer() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.FileServer(); }
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.FileSystemType getFileSystemType() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.FileSystemType(); }
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool getServerPool() { return null; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public class NFSPoolFileSystem {
    public NFSPoolFileSystem() {}
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.FileServer getFileServer() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.FileServer(); }
    public java.lang.String getPath() { return null; }
    public java.lang.String getUUID() { return null; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public class FileSystemType {
    public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType LOCAL = new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType();
    public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType NFS = new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType();
    public FileSystemType() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType fromName(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType(); }
    public static java.lang.String getName() { return null; }
}

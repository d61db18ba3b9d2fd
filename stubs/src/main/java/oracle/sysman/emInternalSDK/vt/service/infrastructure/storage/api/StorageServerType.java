// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public class StorageServerType {
    public static final java.lang.Object LocalFileServer = null;
    public static final java.lang.Object LocalStorageArray = null;
    public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType iSCSIStorageArray = new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType();
    public StorageServerType() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType fromCode(int a0) { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType(); }
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType fromName(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType(); }
    public int getCode() { return 0; }
    public java.lang.String getName() { return null; }
    public static class FibreChannelStorageArray {
        public FibreChannelStorageArray() {}
        public static java.lang.Object getName() { return null; }
    }
    public static class NetworkFileServer {
        public NetworkFileServer() {}
        public static java.lang.String getName() { return null; }
    }
}
